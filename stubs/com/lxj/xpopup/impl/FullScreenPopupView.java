/*
 * Stand-in for XPopup's FullScreenPopupView, which no registry serves here. It is the SDK's own
 * code, written from what the panel calls: a full-screen view laid over the host activity's window.
 */
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class FullScreenPopupView extends FrameLayout {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    public FullScreenPopupView show() {
        ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        onCreate();
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
