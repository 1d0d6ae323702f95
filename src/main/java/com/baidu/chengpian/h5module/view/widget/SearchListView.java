/*
 * ListView that swallows every move event before it reaches itself or its children, so dragging
 * never scrolls the list while other events still pass through.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class SearchListView extends ListView {

    public SearchListView(Context context) {
        super(context);
    }

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 拦截滑动事件，列表自身不滚动
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Returning true marks the move as handled, while down and up events still reach the
            // list for item clicks.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
