/*
 * Drives a GiftPopView's countdown label. Each tick formats the remaining time through
 * GiftPopView.updateTime and writes it to the static sGiftTotalTime, so a later pop resumes from
 * the last tick. onFinish does nothing, so the pop is removed only on the tick path.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.os.CountDownTimer;

import com.baidu.chengpian.uniformcomponent.model.VipReadGiftEntity;

public class VipCountDownTimer extends CountDownTimer {
    private final GiftPopView giftPopView;
    public VipCountDownTimer(GiftPopView vipRlPopView,
                             long millisInFuture, long countDownInterval){
        super(millisInFuture,countDownInterval);
        this.giftPopView = vipRlPopView;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        GiftPopView.updateTime(this.giftPopView,millisUntilFinished);
        VipReadGiftEntity.sGiftTotalTime = millisUntilFinished;
    }

    @Override
    public void onFinish() {

    }
}
