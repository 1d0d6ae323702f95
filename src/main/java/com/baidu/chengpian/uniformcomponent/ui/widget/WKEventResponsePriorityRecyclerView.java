/*
 * A RecyclerView that, inside a BaseSlidingWKFgActivity, turns that activity's allow-intercept
 * request on during touch dispatch and off again when a gesture ends. The context is captured
 * once, at construction.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseSlidingWKFgActivity;

public class WKEventResponsePriorityRecyclerView extends RecyclerView {
    public Context hostContext;

    public WKEventResponsePriorityRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WKEventResponsePriorityRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKEventResponsePriorityRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHostContext(context);
    }

    private void setHostContext(@NonNull Context context) {
        this.hostContext = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 触摸期间请求宿主允许拦截, 抬起或取消时恢复
        if (hostContext instanceof BaseSlidingWKFgActivity) {
            BaseSlidingWKFgActivity activity = (BaseSlidingWKFgActivity) hostContext;
            // Set to true on every event. On UP or CANCEL it is set and then reset right away, so
            // after each gesture the flag is left false before the normal dispatch runs.
            activity.setRequestAllowIntercept(true);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                activity.setRequestAllowIntercept(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
