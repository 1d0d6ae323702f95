package com.baidu.chengpian.uniformcomponent.utils;

import android.view.View;
import android.widget.TextView;

/**
 * The one countdown shown on the reader's find-download card: it writes the time left into a text
 * view as hh:mm:ss every second until it ends or is stopped.
 */
public class TimerManager {

    private static final TimerManager INSTANCE = new TimerManager();

    private final Timer timer = new Timer();

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    public Timer getTimer() {
        return timer;
    }

    public void stopTimer() {
        timer.stop();
    }

    public static class Timer {
        private WkCountDownTimer countDownTimer;

        /** Counts seconds down in target; owner is the view the countdown belongs to. */
        public synchronized void startCountDown(int seconds, final TextView target, View owner) {
            stop();
            if (target == null || seconds <= 0) {
                return;
            }
            countDownTimer = new WkCountDownTimer(seconds * 1000L, false,
                    (day, hour, minute, second) -> target.setText(hour + ":" + minute + ":" + second));
            countDownTimer.start();
        }

        public synchronized void stop() {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }
    }
}
