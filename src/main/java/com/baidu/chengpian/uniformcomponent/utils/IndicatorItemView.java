/*
 * A FrameLayout that passes each touch event to a GestureDetector and keeps its normal click
 * handling. The detector reports a confirmed single tap, one not followed by a second tap, to the
 * listener set through setDoubleSingleClickListener.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class IndicatorItemView extends FrameLayout {
    public DoubleSingleClickListener clickListener;
    /**
     * Field initializers run after the super constructor, so getContext() is already set here.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureListener());

    public IndicatorItemView(Context context) {
        this(context, null);
    }

    public IndicatorItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A clickable view accepts ACTION_DOWN, so the rest of the gesture reaches onTouchEvent
        // and the detector.
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's return value is ignored; the result comes from the normal view handling.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setDoubleSingleClickListener(DoubleSingleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface DoubleSingleClickListener {
        void onSingleTapConfirmed(MotionEvent e);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (clickListener != null) {
                clickListener.onSingleTapConfirmed(e);
            }
            return super.onSingleTapConfirmed(e);
        }
    }
}
