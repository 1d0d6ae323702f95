/*
 * A countdown timer that logs the remaining time about every 10 milliseconds and calls a listener
 * when time runs out.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.os.CountDownTimer;

public class WkDownCardTimer extends CountDownTimer {

    /**
     * Static, so every timer shares one listener, and setting it on any instance replaces it for
     * all.
     */
    public static OnFinishListener onFinishListener;

    public WkDownCardTimer(long millisInFuture) {
        super(millisInFuture, 10);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Logger.log("---倒计时-时间-" + millisUntilFinished);
    }

    @Override
    public void onFinish() {
        //倒计时完成的时候
        if (null != onFinishListener) {
            onFinishListener.onFinish();
        }
    }

    public WkDownCardTimer setOnFinishListener(OnFinishListener onFinishListe) {
        onFinishListener = onFinishListe;
        return this;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
