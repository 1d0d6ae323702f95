/*
 * Drives the resend link of a NewLoginSmsLayout. Each tick shows the whole seconds left and keeps
 * the link gray and unclickable; finishing restores the label, makes it clickable and turns it
 * blue.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.graphics.Color;
import android.os.CountDownTimer;

public class ResendCountDownTimer extends CountDownTimer {
    public final NewLoginSmsLayout owner;

    public ResendCountDownTimer(NewLoginSmsLayout newLoginSmsLayout, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = newLoginSmsLayout;
    }

    public void onFinish() {
        owner.resendView.setText("重新发送");
        owner.resendView.setClickable(true);
        owner.resendView.setTextColor(Color.parseColor("#4E6EF2"));
    }

    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction: 59400 ms left shows 重新发送 (59s).
        owner.resendView.setText(String.format("重新发送 (%ds)", Long.valueOf(millisUntilFinished / 1000)));
        owner.resendView.setClickable(false);
        owner.resendView.setTextColor(Color.parseColor("#858585"));
    }
}
