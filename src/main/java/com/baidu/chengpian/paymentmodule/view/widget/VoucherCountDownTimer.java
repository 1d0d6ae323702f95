/*
 * Drives the widget's countdown. Each tick writes the whole seconds left into the count text. On
 * finish it calls the listener's onCancel, just as the close button does, but without the close
 * button's statistics event.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.os.CountDownTimer;

public class VoucherCountDownTimer extends CountDownTimer {
    public final GiveVoucherWidget owner;

    public VoucherCountDownTimer(GiveVoucherWidget owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(GiveVoucherWidget.getCountText(owner) != null) {
            // Integer division truncates, so 29400 ms left displays as "29".
            GiveVoucherWidget.getCountText(owner).setText("" + millisUntilFinished / 1000);
        }
    }

    @Override
    public void onFinish() {
        if(GiveVoucherWidget.getGiveVoucherListener(owner) != null) {
            GiveVoucherWidget.getGiveVoucherListener(owner).onCancel();
        }
    }
}
