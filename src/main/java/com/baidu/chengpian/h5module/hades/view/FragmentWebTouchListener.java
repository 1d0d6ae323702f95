/*
 * Keeps touches that start inside a page-reported element range within the web view. On
 * ACTION_DOWN it tests the touch's content y against the fragment's ranges and, on a hit, asks the
 * parents not to intercept; a miss or ACTION_UP clears that request. It returns false on every
 * path, so the web view still handles each event.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.MotionEvent;
import android.view.View;

public class FragmentWebTouchListener implements View.OnTouchListener {
    public final FindDocItemFragment fragment;

    public FragmentWebTouchListener(FindDocItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent mEvent) {
        float y = mEvent.getY();
        switch (mEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keep the touch inside the web view while it lands on a horizontally sliding element
                if (FindDocItemFragment.isInWebSlideRange(this.fragment, y + FindDocItemFragment.getWebViewOf(this.fragment).getScrollY())) {
                    FindDocItemFragment.getWebViewOf(this.fragment).requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            // Moves and other actions return here, so a request set on ACTION_DOWN lasts for the
            // whole gesture.
            default:
                return false;
        }
        FindDocItemFragment.getWebViewOf(this.fragment).requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
