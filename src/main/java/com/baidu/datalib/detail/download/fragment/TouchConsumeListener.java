/*
 * Touch listener that returns true for every event, so each touch counts as consumed and the
 * view's own touch handling is skipped.
 */
package com.baidu.datalib.detail.download.fragment;

import android.view.MotionEvent;
import android.view.View;

public class TouchConsumeListener implements View.OnTouchListener {
    public final MyDownloadTabFragment fragment;

    public TouchConsumeListener(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
