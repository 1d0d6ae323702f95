/*
 * Filters touch dispatch to its children: while touchLocked is set, events are swallowed and a
 * pending DOWN is recorded, and once unlocked the next event reaches the children rewritten as
 * DOWN so they restart the gesture.
 */
package com.baidu.chengpian.h5module.find.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 处理TouchEvent的自定义Layout
 * 功能：保证每次完整按压事件只被ViewPager或者WebView获取
 */
public class ViewPagerLayout extends FrameLayout {

    public ViewPagerLayout(Context context) {
        super(context);
    }

    public ViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ViewPagerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Never set in this class; while true, every event is consumed without reaching the children.
     */
    public boolean touchLocked = false;
    public boolean pendingDown = false;
    public boolean downDispatched = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The copy is what gets rewritten and dispatched, so the caller's event keeps its original
        // action.
        MotionEvent copyEvent = MotionEvent.obtain(ev);
        int action = ev.getAction();
        //Down或Up:一次完整按压事件开始或结束,清除标记
        if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP){
            pendingDown = false;
            downDispatched = false;
        }
        //非锁定状态，给underlayer和subLayer发送事件
        if(!touchLocked){
            //pendingDown 且 down没有分发，发送一个down
            if(pendingDown && !downDispatched){
                // Example: a MOVE arriving while locked sets pendingDown; after unlock, the next
                // MOVE goes out as DOWN, later MOVEs pass unchanged, and UP clears both flags.
                copyEvent.setAction(MotionEvent.ACTION_DOWN);
                downDispatched = true;
            }
            requestDisallowInterceptTouchEvent(false);
            return super.dispatchTouchEvent(copyEvent);
        }else{
            //非分发状态，只设置pendingdown，不分发
            if(!pendingDown){
                pendingDown = true;
            }
            return true;
        }
    }
}
