package com.baidu.chengpian.debugtool.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.baidu.chengpian.debugtool.floatingmenu.WkFloatingMenuView;

/**
 * The debug floating ball. A tap shows or hides the debug tool menu in the same container as the
 * ball.
 */
public class WkDebugFloatView extends FloatingMagnetView {

    public Activity mActivity;
    public WkFloatingMenuView mMenuView;

    public WkDebugFloatView(@NonNull Activity activity, @LayoutRes int resource) {
        super(activity, null);
        mActivity = activity;
        inflate(activity, resource, this);
    }

    public void setContext(Activity activity) {
        mActivity = activity;
        if (mMenuView != null) {
            mMenuView.setContext(activity);
        }
    }

    public void toggleMenu() {
        if (mMenuView != null && mMenuView.getParent() == getParent() && mMenuView.getVisibility() == VISIBLE) {
            mMenuView.setVisibility(GONE);
            return;
        }
        if (!(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup container = (ViewGroup) getParent();
        if (mMenuView == null) {
            mMenuView = new WkFloatingMenuView(mActivity);
        }
        mMenuView.setContext(mActivity);
        if (mMenuView.getParent() != container) {
            if (mMenuView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mMenuView.getParent()).removeView(mMenuView);
            }
            // Added below the ball, so the ball stays on top and can close the menu again.
            container.addView(mMenuView, container.indexOfChild(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mMenuView.setVisibility(VISIBLE);
    }
}
