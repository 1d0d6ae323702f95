package com.baidu.chengpian.bdreader.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.chengpian.bdreader.menu.MenuManager;
import com.baidu.chengpian.bdreader.ui.listener.BDReaderTapListener;

/**
 * Hit tests of taps on the reader page: which view a point falls in, and handing a tap to the
 * views of a page that listen for taps, or else to the reader's menu.
 */
public class TapHitHelper {

    /** Whether the point (in the coordinates of view's parent) lies inside view's bounds. */
    public static boolean isPointInView(float x, float y, View view) {
        if (view == null) {
            return false;
        }
        return x >= view.getLeft() && x < view.getRight() && y >= view.getTop() && y < view.getBottom();
    }

    /**
     * Hands the tap to the visible tap listeners among the children of rootView, the topmost first,
     * until one consumes it; a tap none of them takes shows or hides the reader's menu on the same
     * screen.
     */
    public boolean handleTap(MotionEvent event, ViewGroup rootView) {
        if (event == null || rootView == null) {
            return false;
        }
        for (int i = rootView.getChildCount() - 1; i >= 0; i--) {
            View child = rootView.getChildAt(i);
            if (child instanceof BDReaderTapListener && child.getVisibility() == View.VISIBLE
                    && ((BDReaderTapListener) child).onTap(event)) {
                return true;
            }
        }
        BusinessRootView menu = MenuManager.rootView;
        if (menu != null && menu.getContext() == rootView.getContext()) {
            menu.toggleMenu();
            return true;
        }
        return false;
    }
}
