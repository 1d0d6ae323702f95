/*
 * Receives list scroll start, end and touch events, plus direction or orientation changes as
 * integer codes.
 */
package com.baidu.bdlayout.api.ui.listener;

import android.view.MotionEvent;

import ui.UiListener;

public interface OnListScrollOrientationChangeListener extends UiListener {
    void onScrollStarted();
    void onScrollEnded();
    boolean onScrollTouch( MotionEvent event );
    void onScrollDirectionChanged(int direction);
    void onScrollOrientationChanged(int orientation);
}
