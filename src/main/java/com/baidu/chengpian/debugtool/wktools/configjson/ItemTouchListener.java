/*
 * Touch listener on a page's JSON tree that toggles whether the surrounding horizontal scroll view
 * may intercept events as extra fingers go down and up; it only observes events and never consumes
 * them.
 */
package com.baidu.chengpian.debugtool.wktools.configjson;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchListener implements RecyclerView.OnItemTouchListener {
    public final DebugJsonPage owner;

    public ItemTouchListener(DebugJsonPage page) {
        owner = page;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getAction();
        // Keep the horizontal scroll view from stealing multi-touch (pinch) gestures
        switch (action & e.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                DebugJsonPage.getHorizontalSv(owner).requestDisallowInterceptTouchEvent(true);
                break;
            // When a pointer lifts, interception is allowed again so that one-finger horizontal
            // scrolling works.
            case MotionEvent.ACTION_POINTER_UP:
                DebugJsonPage.getHorizontalSv(owner).requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Returning false leaves every event to the RecyclerView's normal handling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
