/*
 * Makes a stretch of text clickable without the usual underline; a tap opens the stored URL
 * through the shelf manager, using the activity as context.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ServiceRegistry;

public class NoUnderlineLinkSpan extends ClickableSpan {

    private final HadesBaseFgActivity activity;

    private final String url;

    public NoUnderlineLinkSpan(HadesBaseFgActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        ServiceRegistry.getInstance().getShelfManager().openUrl(activity, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so ClickableSpan's link colour is not applied either; only the
        // underline flag is set.
        ds.setUnderlineText(false);
    }

}
