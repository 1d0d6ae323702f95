/*
 * Makes a span of text a link that, when tapped, opens its URL through the app router in the given
 * activity.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import services.ServiceLocator;

public class JumpClickableSpan extends ClickableSpan {
    public final HadesBaseActivity activity;
    public final String url;

    public JumpClickableSpan(HadesBaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        ServiceLocator.getInstance().getRouterService().route(this.activity, this.url);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint tp) {
        // Only the underline is changed here. Because super is not called, the default link
        // styling is skipped.
        tp.setUnderlineText(false);
    }
}
