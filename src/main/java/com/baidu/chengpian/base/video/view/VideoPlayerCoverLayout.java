/*
 * Turns raw touches on an overlay into zone-based gestures. A press picks a zone from the
 * horizontal third of the width it lands in. Moves past a slop threshold become vertical swipe
 * callbacks in the side zones and horizontal-distance callbacks in the centre. Release reports
 * either a tap or the end of a gesture. Per-gesture state lives in public fields that persist
 * between events: last point, zone, hasMoved and the slop, which a centre press shrinks and
 * ACTION_UP restores. Every listener call is guarded by a null check, so the layout works without
 * a listener.
 */
package com.baidu.chengpian.base.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VideoPlayerCoverLayout extends RelativeLayout {

    @Retention(RetentionPolicy.SOURCE)
    public @interface POSITION {
    }

    /**
     * Point of the last reported step; move deltas are measured from here, not from the previous
     * event.
     */
    public float lastX, lastY;
    /**
     * -1 means no gesture in progress; 1, 2 or 3 is the zone chosen on ACTION_DOWN.
     */
    public int gestureMode = -1;
    public float touchX, touchY;
    /**
     * Pixels a finger must travel on an axis before a move counts; normally the system paging
     * slop.
     */
    public int touchSlop;
    /**
     * True once any delta in this touch sequence exceeds the slop; decides tap versus gesture end
     * on release.
     */
    public boolean hasMoved;
    public OnCoverEventListener coverEventListener;

    public VideoPlayerCoverLayout(Context context) {
        this(context, null);
    }

    public VideoPlayerCoverLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayerCoverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                hasMoved = false;

                // gesture mode: 1 = left third, 2 = center third, 3 = right third
                gestureMode = -1;
                // Integer thirds of the width: with width 1080, x below 360 is left, below 720 is
                // centre, otherwise right.
                if (touchX < getWidth() / 3) {
                    gestureMode = 1;
                } else if (touchX < getWidth() / 3 * 2) {
                    gestureMode = 2;
                    // Shrinks the threshold to a tenth for centre drags, e.g. 32 becomes 3 by
                    // integer division, so fine horizontal scrubbing registers; ACTION_UP restores
                    // it.
                    touchSlop = touchSlop / 10;
                } else {
                    gestureMode = 3;
                }

                lastX = touchX;
                lastY = touchY;

                if (null != coverEventListener) {
                    coverEventListener.onGestureStart(gestureMode);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (null != coverEventListener) {
                    float deltaX = touchX - lastX;
                    float deltaY = touchY - lastY;

                    // Small moves are ignored without updating lastX/lastY, so slow drags build up
                    // until one axis passes the slop.
                    if (Math.abs(deltaX) < touchSlop && Math.abs(deltaY) < touchSlop) {
                        break;
                    }

                    if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                        hasMoved = true;
                    }

                    // Side zones react only to vertical travel; a positive deltaY means the finger
                    // moved down, because screen y grows downward.
                    switch (gestureMode) {
                        case 1:
                            if (Math.abs(deltaY) > touchSlop) {
                                if (deltaY > 0) {
                                    coverEventListener.onLeftSwipeDown();
                                } else {
                                    coverEventListener.onLeftSwipeUp();
                                }
                            }
                            break;

                        case 3:
                            if (Math.abs(deltaY) > touchSlop) {
                                if (deltaY > 0) {
                                    coverEventListener.onRightSwipeDown();
                                } else {
                                    coverEventListener.onRightSwipeUp();
                                }
                            }
                            break;
                        case 2:
                            // The centre zone fires on horizontal travel; it picks the callback by
                            // the sign of deltaY and passes the horizontal delta.
                            if (Math.abs(deltaX) > touchSlop) {
                                if (deltaY > 0) {
                                    coverEventListener.onCenterSwipeDown(deltaX);
                                } else {
                                    coverEventListener.onCenterSwipeUp(deltaX);
                                }
                            }
                            break;
                    }

                    // The reference point advances only after a step passes the slop, so each
                    // callback gets the travel since the previous reported step.
                    lastX = touchX;
                    lastY = touchY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Final travel since the last reported point; a press that never passed the slop
                // counts as a tap.
                float deltaX = touchX - lastX;
                float deltaY = touchY - lastY;

                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    hasMoved = true;
                }
                if (!hasMoved) {
                    if (null != coverEventListener) {
                        coverEventListener.onTap();
                    }
                } else {
                    if (null != coverEventListener) {
                        coverEventListener.onGestureEnd(gestureMode);
                    }
                }
                // Clears per-gesture state and restores the full slop, undoing the centre-zone
                // reduction, before the next ACTION_DOWN.
                hasMoved = false;
                gestureMode = -1;
                touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
                break;
        }
        // Consuming every event keeps MOVE and UP arriving even when no listener is set.
        return true;
    }

    public void setCoverEventListener(OnCoverEventListener listener) {
        this.coverEventListener = listener;
    }

    /**
     * The position argument of onGestureStart and onGestureEnd is the zone value held in
     * gestureMode.
     */
    public interface OnCoverEventListener {
        void onTap();

        void onGestureStart(int position);

        void onGestureEnd(int position);

        void onLeftSwipeUp();

        void onLeftSwipeDown();

        void onCenterSwipeUp(float deltaX);

        void onCenterSwipeDown(float deltaX);

        void onRightSwipeUp();

        void onRightSwipeDown();

    }
}
