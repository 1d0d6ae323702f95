/*
 * Gesture listener for PublishGestureLayout that hides the soft keyboard through the activity,
 * both on a downward swipe and when the finger is lifted.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.cpgc.tab.view.PublishGestureLayout;

public class PublishActivity$KeyboardGestureListener implements PublishGestureLayout.GestureListener {
    public final PublishActivity this$0;

    public PublishActivity$KeyboardGestureListener(PublishActivity publishActivity) {
        this.this$0 = publishActivity;
    }

    @Override
    public void onSwipeDown() {
        PublishActivity.hideKeyboardFor(this.this$0);
    }

    @Override
    public void onUp() {
        PublishActivity.hideKeyboardFor(this.this$0);
    }
}
