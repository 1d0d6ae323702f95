/*
 * Makes the auto-renewal agreement title in RecallOrderPayDialog clickable: a tap routes the
 * dialog's host activity to that agreement's page, and the link is drawn without an underline.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;

import app.commondialog.UrlRouter;

public class AutoPayProtocolSpan extends ClickableSpan {
    private final RecallOrderPayDialog dialog;

    public AutoPayProtocolSpan(RecallOrderPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The dialog must hold an Activity context, and only its OrderInfo constructor sets one;
        // any other value makes this method fail.
        UrlRouter.getInstance().routeUrlIfReady((Activity) RecallOrderPayDialog.getDialogContext(dialog), "bdchengpian://chengpian/operation?type=5&openType=1&title=连续包月协议&isSanPage=1&openurl=https://portal.example/san-home/auto_pay_protocol");
        ((Activity) RecallOrderPayDialog.getDialogContext(dialog)).overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Leaving out the super call drops ClickableSpan's default link color and underline, so
        // the gray ForegroundColorSpan stays visible.
        ds.setUnderlineText(false);
    }
}
