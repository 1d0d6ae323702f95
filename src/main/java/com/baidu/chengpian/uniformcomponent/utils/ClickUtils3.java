/*
 * Throttles clicks by comparing the current wall-clock time with two static timestamps, each
 * serving one independent throttle. The interval checks move their timestamp forward only when a
 * call is let through, so a burst of taps keeps returning true until the interval has passed since
 * the last accepted tap. The double-tap and rapid-tap checks share lastClickTimeA with
 * isWithinIntervalA and overwrite it on every call, so mixing them changes each other's results.
 * It also attaches a listener that dims a view while it is pressed.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.view.View;

/**
 * 点击时间间隔判断
 */
public class ClickUtils3 {

    /**
     * Time in milliseconds of the last accepted call for the A checks. It starts at 0, so on the
     * first call the difference is the full epoch time and falls outside any normal interval.
     */
    public static long lastClickTimeA;
    /**
     * Separate timestamp for isWithinIntervalB, so a second throttle can run without disturbing
     * the A state.
     */
    public static long lastClickTimeB;

    /**
     * 判断是否处于某一时间间隔内(第一种判断方法)
     *
     * @param interval 间隔时间 (毫秒)
     * @return false 没有，ture有
     */
    public static boolean isWithinIntervalA(long interval) {
        boolean flag;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTimeA;
        // Example with interval 500: the last accepted call was at 1000 and a call comes at 1300,
        // so 300 < 500 returns true and the timestamp stays 1000. A call at 1600 gives 600,
        // returns false and moves the timestamp to 1600.
        if (timeD < interval) {
            flag = true;
        } else {
            flag = false;
            lastClickTimeA = currentTime;
        }
        return flag;
    }

    /**
     * 判断是否处于某一时间间隔内(第二种判断方法)
     *
     * @param interval 间隔时间 (毫秒)
     * @return false 没有，ture有
     */
    public static boolean isWithinIntervalB(long interval) {
        boolean flag;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTimeB;
        if (timeD < interval) {
            flag = true;
        } else {
            flag = false;
            lastClickTimeB = currentTime;
        }
        return flag;
    }

    /**
     * 快速双击 默认间隔时间 500毫秒
     *
     * @return false 没有，ture有
     */
    public static boolean isQuickDoubleTap() {
        boolean flag;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTimeA;
        // Both branches store the current time, so each call is measured against the call just
        // before it, accepted or not. The 0 < timeD test returns false when the clock has not
        // moved or has gone backwards.
        if (0 < timeD && timeD < 500) {
            flag = true;
            lastClickTimeA = currentTime;
        } else {
            flag = false;
            lastClickTimeA = currentTime;
        }
        return flag;
    }


    /**
     * 快速双击
     *
     * @param intervs 间隔时间 (毫秒)
     * @return false 没有，ture有
     */
    public static boolean isQuickDoubleTapWithin(long intervs) {
        boolean flag;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTimeA;
        // Same rule as isQuickDoubleTap with a window the caller chooses; a window of 0 or less
        // can never return true.
        if (0 < timeD && timeD < intervs) {
            flag = true;
            lastClickTimeA = currentTime;
        } else {
            flag = false;
            lastClickTimeA = currentTime;
        }
        return flag;
    }

    /**
     * 快速点击 默认间隔时间 1000毫秒
     *
     * @return false 没有，ture有
     */
    public static boolean isRapidTap() {
        boolean flag;
        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTimeA;
        // Same rule with a fixed 1000 ms window, again sharing lastClickTimeA.
        if (0 < timeD && timeD < 1000) {
            flag = true;
            lastClickTimeA = currentTime;
        } else {
            flag = false;
            lastClickTimeA = currentTime;
        }
        return flag;
    }

    /**
     * 设置Touch透明度反馈
     */
    public static void setTouchAlphaFeedback(View view) {
        // A null view is ignored; otherwise this replaces any touch listener already set on the
        // view.
        if (view == null) return;
        view.setOnTouchListener(new TouchAlphaListener());
    }

}
