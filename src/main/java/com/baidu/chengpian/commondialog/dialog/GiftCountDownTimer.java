/*
 * Counts down a GiftTrialCardPopView's gift time. Each tick stores the remaining time in the
 * static VipReadGiftEntity.sGiftTotalTime so a later startGiftTimer can resume from it. When the
 * time runs out, the view's scale-out animation starts.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.os.CountDownTimer;

import com.baidu.chengpian.uniformcomponent.model.VipReadGiftEntity;

public class GiftCountDownTimer extends CountDownTimer {

    private final GiftTrialCardPopView popView;

    public GiftCountDownTimer(final GiftTrialCardPopView popView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.popView = popView;

    }

    @Override
    public void onTick(final long millisUntilFinished) {
        VipReadGiftEntity.sGiftTotalTime = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        GiftTrialCardPopView.runScaleOut(popView);

    }
}
