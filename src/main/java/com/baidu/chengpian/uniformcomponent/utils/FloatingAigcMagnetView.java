package com.baidu.chengpian.uniformcomponent.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.util5.PrefsStore;

/**
 * The draggable AI ball. A drag moves it inside its parent; on release it snaps to the nearer
 * side, tells its listener which quarter of the parent it rests in, and stores its place under
 * floating_save_x1, floating_save_y and floating_save_pos so the ball comes back there. Taps go
 * to the children as usual.
 */
public class FloatingAigcMagnetView extends FrameLayout {

    public interface MenuListener {
        /** A view that keeps the touch while it shows, so the ball does not start a drag; null when none. */
        View isIncept();

        /** A drag has started. */
        void move();

        void leftTop(boolean isMove);

        void rightTop(boolean isMove);

        void rightBotton(boolean isMove);

        void leftBottom(boolean isMove);

        /** Called before a drag starts so open menus can close. */
        void hideMenu();
    }

    private static final long SNAP_DURATION = 200L;

    private final int touchSlop;
    private MenuListener listener;
    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public FloatingAigcMagnetView(Context context) {
        this(context, null);
    }

    public FloatingAigcMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingAigcMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void register(MenuListener listener) {
        this.listener = listener;
    }

    /** Puts the ball back against its side, e.g. after its size or the parent changed. */
    public void updataAigcBoll() {
        post(() -> settle(false));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return canDrag() && isBeyondSlop(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canDrag() && isBeyondSlop(event)) {
                    dragging = true;
                    if (listener != null) {
                        listener.hideMenu();
                        listener.move();
                    }
                }
                if (dragging) {
                    setX(clampX(startX + event.getRawX() - downRawX));
                    setY(clampY(startY + event.getRawY() - downRawY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(true);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recordDown(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        startX = getX();
        startY = getY();
    }

    private boolean canDrag() {
        View incept = listener == null ? null : listener.isIncept();
        return incept == null || incept.getVisibility() != VISIBLE;
    }

    private boolean isBeyondSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    private float clampX(float x) {
        View parent = (View) getParent();
        return parent == null ? x : Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        return parent == null ? y : Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
    }

    /**
     * Snaps to the nearer side, reports the quarter and stores the place. The listener may change
     * the layout gravity, so the place is applied again after the next layout pass.
     */
    private void settle(boolean isMove) {
        View parent = (View) getParent();
        if (parent == null || parent.getWidth() == 0) {
            return;
        }
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        boolean top = getY() + getHeight() / 2f < parent.getHeight() / 2f;
        final float x = left ? 0 : parent.getWidth() - getWidth();
        final float y = clampY(getY());
        if (listener != null) {
            if (left && top) {
                listener.leftTop(isMove);
            } else if (top) {
                listener.rightTop(isMove);
            } else if (left) {
                listener.leftBottom(isMove);
            } else {
                listener.rightBotton(isMove);
            }
        }
        String pos = (left ? "l" : "r") + (top ? "t" : "b");
        PrefsStore prefs = PrefsStore.getInstance(getContext().getApplicationContext());
        prefs.saveFloat("floating_save_x1", x);
        prefs.saveFloat("floating_save_y", y);
        prefs.putString("floating_save_pos", pos);
        post(() -> animate().x(x).y(y).setDuration(isMove ? SNAP_DURATION : 0).start());
    }
}
