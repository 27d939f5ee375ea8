/*
 * Keeps one lazily created, lock-guarded instance whose public isOpen flag holds the panel's open
 * state; getInstance ignores its context argument.
 */
package com.raldeto.maiysdk.Manager;

import android.content.Context;

public class MaiySDKManager {
    private static MaiySDKManager instance;
    /**
     * Whether the main panel is open.
     */
    public boolean isOpen = false;

    private MaiySDKManager() {
    }

    public static synchronized MaiySDKManager getInstance(Context context) {
        if (instance == null) {
            instance = new MaiySDKManager();
        }
        return instance;
    }
}
