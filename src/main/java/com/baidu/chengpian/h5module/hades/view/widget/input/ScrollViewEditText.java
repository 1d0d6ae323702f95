/*
 * An EditText that scrolls its own text inside a scrolling parent. While the text can still
 * scroll, each touch asks the parent not to intercept. When the scroll reaches the top or bottom,
 * it lets the parent intercept again and cancels the rest of the gesture. Each new press resets
 * this.
 */
package com.baidu.chengpian.h5module.hades.view.widget.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class ScrollViewEditText extends EditText {

    public int scrollRange; //最大滑动距离
    public boolean atScrollEdge = false;


    public ScrollViewEditText(Context context) {
        super(context);
        init();
    }

    public ScrollViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new press clears the edge flag, so only the gesture that hit an edge gets
            // cancelled.
            atScrollEdge = false;
        }
        if (atScrollEdge) {
            // Rewriting later events as cancel stops the EditText from handling the rest of this
            // gesture.
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // For a 500 px text layout with 20 px of total padding and a measured height of 200, the
        // range is 500 + 20 − 200 = 320.
        scrollRange = layout.getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    public void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // Only an exact match with 0 or scrollRange counts as an edge.
        if (vert == scrollRange || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (!atScrollEdge) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return result;
    }


}
