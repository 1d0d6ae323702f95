/*
 * On each touch-down on the layout's edit field, restores its cursor and shows the keyboard;
 * returning false lets the field still handle the touch normally.
 */
package com.baidu.chengpian.usercenter.qatools;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    private final QaEnvItemLayout layout;

    public TouchListener(QaEnvItemLayout layout) {
        this.layout = layout;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            layout.showInputMethod();
        }
        return false;
    }
}
