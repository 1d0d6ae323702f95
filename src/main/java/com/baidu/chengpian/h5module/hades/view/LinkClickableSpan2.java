/*
 * Clickable text span that opens its stored url through the shelf manager from the service
 * registry, using the fragment's activity as the context.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ServiceRegistry;

public class LinkClickableSpan2 extends ClickableSpan {

    public final HadesBaseFragment fragment;
    public final String url;

    public LinkClickableSpan2(HadesBaseFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        ServiceRegistry.getInstance().getShelfManager().openLink(this.fragment.getActivity(), this.url);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        // Because this override does not call super, the span draws neither an underline nor
        // ClickableSpan's default link colour, so the text keeps its normal paint.
        ds.setUnderlineText(false);
    }
}
