package com.raldeto.maiysdk.util;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Lays the landscape panel out inside its RelativeLayout, at the right (right = true) or the left.
 */
public class DealViewUtil {
    public static void setView(Context context, View ll, boolean right) {
        setRule(ll, right ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT,
                right ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
    }

    /**
     * Puts the arrow beside the panel, on its inner side.
     */
    public static void setViewArrow(Context context, View ll, View arrow, boolean right) {
        setRule(arrow, right ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF,
                right ? RelativeLayout.RIGHT_OF : RelativeLayout.LEFT_OF, ll.getId());
    }

    /**
     * Puts the empty guide on the side that the panel leaves empty.
     */
    public static void setTipsView(Context context, View guide, boolean right) {
        setView(context, guide, !right);
    }

    private static void setRule(View view, int verb, int otherVerb, int subject) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.removeRule(otherVerb);
        params.addRule(verb, subject);
        view.setLayoutParams(params);
    }
}
