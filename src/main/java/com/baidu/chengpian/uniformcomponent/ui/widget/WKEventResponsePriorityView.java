/*
 * Sets a flag on the hosting sliding activity while a touch gesture runs inside this layout. The
 * context given at construction is kept in mHostContext and checked on every dispatched event;
 * each event then goes on to normal ConstraintLayout dispatch.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.uniformcomponent.ui.activity.BaseSlidingWKFgActivity;

public class WKEventResponsePriorityView extends ConstraintLayout {
    /**
     * Stored once by init; read on every dispatchTouchEvent call.
     */
    public Context mHostContext;

    public WKEventResponsePriorityView(@NonNull Context context) {
        this(context, null);
    }

    public WKEventResponsePriorityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WKEventResponsePriorityView(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WKEventResponsePriorityView(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(@NonNull Context context) {
        mHostContext = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a context that is itself a BaseSlidingWKFgActivity matches; in any other context
        // the events pass through with no flag change.
        if (mHostContext instanceof BaseSlidingWKFgActivity) {
            BaseSlidingWKFgActivity slidingWKFgActivity = (BaseSlidingWKFgActivity) mHostContext;
            // Set to true on every event of a gesture, DOWN and MOVE included, so it stays true
            // from the first touch until the gesture ends.
            slidingWKFgActivity.setRequestAllowIntercept(true);
            // UP or CANCEL ends the gesture, so the flag is dropped back to false after being set
            // to true for this same event.
            if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                slidingWKFgActivity.setRequestAllowIntercept(false);
            }
        }
        // The flag is updated before the children see the event, and the normal dispatch result is
        // returned as is.
        return super.dispatchTouchEvent(ev);
    }
}
