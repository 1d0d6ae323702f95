package com.baidu.chengpian.debugtool.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view that can be dragged around its parent and, when let go, slides to the nearer side edge.
 * Taps and long presses go to its {@link MagnetViewListener}.
 */
public class FloatingMagnetView extends FrameLayout {

    public static final int MARGIN_EDGE = 13;
    public static final long MOVE_DURATION = 300;

    public MagnetViewListener mMagnetViewListener;
    public float mDownRawX;
    public float mDownRawY;
    public float mOriginalX;
    public float mOriginalY;
    public boolean mMoved;
    public boolean mLongPressed;
    public final int mTouchSlop;
    public final Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            mLongPressed = true;
            if (mMagnetViewListener != null) {
                mMagnetViewListener.onLongClick(FloatingMagnetView.this);
            }
        }
    };

    public FloatingMagnetView(@NonNull Context context) {
        this(context, null);
    }

    public FloatingMagnetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags are taken from the children; taps still reach them.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            recordDown(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP
                || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(mLongPressRunnable);
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBeyondSlop(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mMoved || isBeyondSlop(event)) {
                    mMoved = true;
                    removeCallbacks(mLongPressRunnable);
                    setX(mOriginalX + event.getRawX() - mDownRawX);
                    setY(clampY(mOriginalY + event.getRawY() - mDownRawY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPressRunnable);
                if (mMoved) {
                    moveToEdge();
                } else if (!mLongPressed && mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                if (mMoved) {
                    moveToEdge();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void recordDown(MotionEvent event) {
        mDownRawX = event.getRawX();
        mDownRawY = event.getRawY();
        mOriginalX = getX();
        mOriginalY = getY();
        mMoved = false;
        mLongPressed = false;
        removeCallbacks(mLongPressRunnable);
        postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
    }

    public boolean isBeyondSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - mDownRawX) > mTouchSlop
                || Math.abs(event.getRawY() - mDownRawY) > mTouchSlop;
    }

    public float clampY(float y) {
        View parent = getParent() instanceof View ? (View) getParent() : null;
        if (parent == null) {
            return y;
        }
        float max = parent.getHeight() - getHeight();
        return Math.max(0, Math.min(y, Math.max(0, max)));
    }

    /** Slides the view to the left or right edge of its parent, whichever is nearer. */
    public void moveToEdge() {
        View parent = getParent() instanceof View ? (View) getParent() : null;
        if (parent == null) {
            return;
        }
        float center = getX() + getWidth() / 2f;
        boolean left = center < parent.getWidth() / 2f;
        float targetX = left ? MARGIN_EDGE : parent.getWidth() - getWidth() - MARGIN_EDGE;
        animate().x(targetX).setDuration(MOVE_DURATION).start();
    }

    /** Takes the view out of its parent and tells the listener. */
    public void onRemove() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onRemove(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mLongPressRunnable);
        super.onDetachedFromWindow();
    }
}
