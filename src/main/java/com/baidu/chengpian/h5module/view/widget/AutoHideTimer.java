/*
 * Counts down once and hides the given feedback view when the countdown ends; the ticks do
 * nothing, so only the finish has an effect.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.os.CountDownTimer;

public class AutoHideTimer extends CountDownTimer {
    private final SearchFeedbackView feedbackView;

    public AutoHideTimer(SearchFeedbackView feedbackView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.feedbackView = feedbackView;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        feedbackView.hide();
    }
}
