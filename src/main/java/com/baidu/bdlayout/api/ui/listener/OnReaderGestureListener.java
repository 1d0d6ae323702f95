/*
 * Receives reader scroll gestures as x and y floats, plus raw touch events.
 */
package com.baidu.bdlayout.api.ui.listener;

import android.view.MotionEvent;

import ui.UiListener;

public interface OnReaderGestureListener extends UiListener {
    public void   onGestureScroll( float x , float y );
    public void   onTouchEvent( MotionEvent event );
}
