package com.baidu.chengpian.h5module.hades.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ServiceRegistry;

public class LinkClickableSpan extends ClickableSpan {
    private final HadesBaseFragment fragment;
    private final String link;

    public LinkClickableSpan(HadesBaseFragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        // The link is handed to the shelf manager as a scheme in the fragment's activity. It is
        // not loaded in the WebView.
        ServiceRegistry.getInstance().getShelfManager().openScheme(fragment.getActivity(), link);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the default link colour is not applied either. Only the
        // underline is set, and it is set off.
        ds.setUnderlineText(false);
    }
}
