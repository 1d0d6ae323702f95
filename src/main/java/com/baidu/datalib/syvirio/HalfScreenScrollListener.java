/*
 * Relays events from the half-screen AI chat view to the editor. Touches are fed into the
 * activity's normal touch dispatch, and scroll data is ignored. When scrolling ends, the state
 * that BottomBarClickListener.startAiChat set up is undone.
 */
package com.baidu.datalib.syvirio;

import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.baidu.datalib.docedit.listener.OnHalfScreenScrollDataListener;

public class HalfScreenScrollListener implements OnHalfScreenScrollDataListener {
    public final WKPPTEditActivity activity;

    public HalfScreenScrollListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollData(JSONObject value) {
    }

    @Override
    public void onScrollTouch(MotionEvent event) {
        this.activity.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollEnd() {
        // Clears the dialog flag and moves the panels back, then treats the event like a tap on
        // empty space.
        WKPPTEditActivity.setAiDialogShowing(this.activity, false);
        WKPPTEditActivity.forwardPanelPosition(this.activity, false);
        WKPPTEditActivity.invokeClickBlankArea(this.activity);
    }
}
