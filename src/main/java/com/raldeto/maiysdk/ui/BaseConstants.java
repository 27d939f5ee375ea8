package com.raldeto.maiysdk.ui;

public class BaseConstants {
    /**
     * The panel's slide, in ms.
     */
    public static final int animDuration = 300;
    /**
     * The panel's side in landscape: true at the right, false at the left.
     */
    private static boolean position = false;

    public static boolean getPosition() {
        return position;
    }

    public static void setPosition(boolean position) {
        BaseConstants.position = position;
    }
}
