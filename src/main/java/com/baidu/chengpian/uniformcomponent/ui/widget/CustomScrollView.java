/*
 * ScrollView whose own touch handler always returns false, so it consumes no touch events through
 * onTouchEvent.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Returning false without calling super skips ScrollView's drag scrolling and leaves the event
     * unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev){
        return false;
    }
}
