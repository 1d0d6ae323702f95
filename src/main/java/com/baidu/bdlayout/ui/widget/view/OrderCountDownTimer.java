/*
 * Countdown that hides a RecallOrderView when it runs out; ticks do nothing, so only the total
 * duration passed to the constructor matters.
 */
package com.baidu.bdlayout.ui.widget.view;

import android.os.CountDownTimer;

public class OrderCountDownTimer extends CountDownTimer {

    public final RecallOrderView recallOrderView;

    public OrderCountDownTimer(RecallOrderView recallOrderView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.recallOrderView = recallOrderView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        recallOrderView.hideView();
    }
}
