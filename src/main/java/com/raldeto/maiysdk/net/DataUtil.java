/*
 * Wraps one private SharedPreferences file named SP_NAME; the key constants are public so writers
 * and tests use the same keys.
 */
package com.raldeto.maiysdk.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the SDK's saved data. The SDK's sign-in writes it.
 */
public class DataUtil {
    public static final String SP_NAME = "maiysdk";
    public static final String KEY_AGENT_FLAG = "agentFlag";
    public static final String KEY_USER_NAME = "userName";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static int getAgentFlag(Context context) {
        // A missing flag reads as 0, which the adapter renders as the yellow highlight.
        return getSp(context).getInt(KEY_AGENT_FLAG, 0);
    }

    public static String getUserName(Context context) {
        return getSp(context).getString(KEY_USER_NAME, "");
    }
}
