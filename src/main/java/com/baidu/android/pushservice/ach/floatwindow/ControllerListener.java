/*
 * Receives the close and detail clicks from a float window. Each click is passed, with the clicked
 * view, to the dispatcher helper along with this listener, which carries a manager and an int
 * state fixed at construction.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.view.View;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;

public class ControllerListener implements FloatWindowController {

    public final FloatWindowManager manager;

    public final int state;

    public ControllerListener(FloatWindowManager manager, int state) {
        this.manager = manager;
        this.state = state;
    }

    @Override
    public void onCloseClicked(View view) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16084, this, view);
    }

    @Override
    public void onDetailClicked(View view) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16083, this, view);
    }

}
