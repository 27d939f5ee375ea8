package com.raldeto.maiysdk.util;

public class Constants {
    /**
     * Whether the group-chat tab is shown.
     */
    public static boolean ischat = false;
}
