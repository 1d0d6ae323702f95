/*
 * A clickable text span that stores a route URL and its hosting payment page. On tap, it sends
 * that activity to the URL through the service locator's router and sets a fade-out exit
 * animation. It draws the link text without an underline.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import services.ServiceLocator;

import service.web.R;

class LinkClickSpan extends ClickableSpan {
    private final String url;
    private final PayDialogReaderLowH5Activity activity;

    public LinkClickSpan(PayDialogReaderLowH5Activity payDialogReaderLowH5Activity,
                         String url) {
        this.activity = payDialogReaderLowH5Activity;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        ServiceLocator.getInstance().getRouter().route(activity, url);
        activity.overridePendingTransition(0, R.anim.fade_out);
    }

    /**
     * 去除链接下划线
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
