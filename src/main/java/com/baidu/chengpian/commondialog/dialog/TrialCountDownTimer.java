/*
 * Drives a GiftTrialCardPopView's trial countdown. Each tick redraws the time label and stores the
 * remainder in the static VipReadGiftEntity.sGiftTrialTotalTime so startTrialTimer can resume from
 * it.
 */
package com.baidu.chengpian.commondialog.dialog;

import android.os.CountDownTimer;

import com.baidu.chengpian.uniformcomponent.model.VipReadGiftEntity;

public class TrialCountDownTimer extends CountDownTimer {

    private final GiftTrialCardPopView popView;

    public TrialCountDownTimer(final GiftTrialCardPopView popView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.popView = popView;

    }

    @Override
    public void onTick(final long millisUntilFinished) {

        GiftTrialCardPopView.updateTrialTime(popView, millisUntilFinished);
        VipReadGiftEntity.sGiftTrialTotalTime = millisUntilFinished;

    }

    @Override
    public void onFinish() {
        // At zero the label shows the same fixed text setData uses when mHasTrialCard is 0. The
        // message switches to mPrivilegeMsg from the gift data.
        if (GiftTrialCardPopView.getTrialTimeView(popView) != null) {
            GiftTrialCardPopView.getTrialTimeView(popView).setText("阅读特权已过期");
            GiftTrialCardPopView.getTrialMsgView(popView).setText(GiftTrialCardPopView.getGiftData(popView).mPrivilegeInfo.mPrivilegeMsg);
        }


    }
}
