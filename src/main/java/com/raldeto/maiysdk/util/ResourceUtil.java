/*
 * Each getter passes its resource type to getIdentifier, which asks Resources for the id under the
 * host app's package name.
 */
package com.raldeto.maiysdk.util;

import android.content.Context;

/**
 * Looks the SDK's resources up by name in the app's package.
 */
public class ResourceUtil {
    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getMipapId(Context context, String name) {
        return getIdentifier(context, name, "mipmap");
    }

    private static int getIdentifier(Context context, String name, String type) {
        // A name that is not found yields 0, and the callers shown here pass that on without
        // checking it.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
