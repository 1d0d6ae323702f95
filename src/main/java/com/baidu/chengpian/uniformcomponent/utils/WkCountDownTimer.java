package com.baidu.chengpian.uniformcomponent.utils;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Counts down and reports the time left as two-digit day, hour, minute and second texts every
 * second. Without days, the hours take in whole days (for example "49" hours).
 */
public class WkCountDownTimer extends CountDownTimer {

    public interface OnTickListener {
        void onTick(String day, String hour, String minute, String second);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private final boolean withDays;
    private final OnTickListener tickListener;
    private OnFinishListener finishListener;

    public WkCountDownTimer(long millisInFuture, boolean withDays, OnTickListener tickListener) {
        super(millisInFuture, 1000L);
        this.withDays = withDays;
        this.tickListener = tickListener;
    }

    public WkCountDownTimer setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tickListener == null) {
            return;
        }
        long seconds = millisUntilFinished / 1000L;
        long days = withDays ? seconds / 86400L : 0;
        long hours = (withDays ? seconds % 86400L : seconds) / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        tickListener.onTick(twoDigits(days), twoDigits(hours), twoDigits(minutes), twoDigits(secs));
    }

    @Override
    public void onFinish() {
        if (tickListener != null) {
            tickListener.onTick("00", "00", "00", "00");
        }
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    private static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
