/*
 * Turns text into a link with no underline, and opens the stored URL through the shelf manager
 * when it is tapped, with the activity as context.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ServiceRegistry;

public class NoUnderlineUrlSpan extends ClickableSpan {

    private final HadesBaseFgActivity activity;

    private final String url;

    /**
     * 构造
     */
    public NoUnderlineUrlSpan(HadesBaseFgActivity argActivity, String argUrl) {
        activity = argActivity;
        url = argUrl;
    }

    @Override
    public void onClick(View widget) {
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because the ClickableSpan default is skipped, the text keeps its normal colour instead
        // of the link colour and loses its underline.
        ds.setUnderlineText(false);
    }

}
