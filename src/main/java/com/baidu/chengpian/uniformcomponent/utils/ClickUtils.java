package com.baidu.chengpian.uniformcomponent.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Click helpers: guards against repeated taps (they answer true for a tap that comes too soon after
 * the last accepted one) and touch feedback for views. The double-tap checks of ClickUtils3 are
 * reachable under this name too.
 */
public class ClickUtils extends ClickUtils3 {
    private static final long FAST_CLICK_INTERVAL = 500L;
    /** Closer than two taps by hand; the platform takes 40 ms as the shortest gap in a double tap. */
    private static final long SAME_TAP_SPAN = 40L;
    private static long lastFastClickTime;
    private static long lastDoubleClickTime;
    private static long lastIntervalTime;

    /** True when called again within 500 ms of the last accepted call. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastFastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastFastClickTime = now;
        return false;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long gap = now - lastDoubleClickTime;
        // A second check of the same tap (a list page and then its presenter) follows within a few
        // milliseconds, sooner than two taps can come, and is no repeated tap.
        if (gap >= SAME_TAP_SPAN && gap < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }

    /** True when called again within interval ms of the last accepted call. */
    public static synchronized boolean isWithinInterval(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastIntervalTime < interval) {
            return true;
        }
        lastIntervalTime = now;
        return false;
    }

    /** The view turns half transparent while touched. */
    public static void applyClickEffect(View view) {
        setTouchAlphaFeedback(view);
    }

    public static void initClick(View view) {
        setTouchAlphaFeedback(view);
    }

    public static void prepareClickView(View view) {
        setTouchAlphaFeedback(view);
    }

    /** Ignores a second click on the view that comes within 500 ms of the first. */
    public static void preventRepeatClick(final View view) {
        if (view == null) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, FAST_CLICK_INTERVAL);
    }

    /** Lets touches up to 10 dp around the view reach it. */
    public static void expandClickArea(final View view) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                int extra = DensityUtils2.dp2px(view.getContext(), 10f);
                bounds.inset(-extra, -extra);
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }
}
