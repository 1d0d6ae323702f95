/*
 * A text span that opens a link when tapped, in one of two modes chosen by its constructor. The
 * fragment mode passes its link to the shelf manager's openScheme, and the activity mode passes
 * its url to the router service. The fields of the mode not chosen stay null.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.account.ServiceRegistry;
import services.ServiceLocator;

public class LinkClickableSpan extends ClickableSpan {
    public final HadesBaseActivity activity;
    public final String url;
    private final HadesBaseFragment fragment;
    private final String link;

    public LinkClickableSpan(HadesBaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        this.fragment = null;
        this.link = null;
    }

    public LinkClickableSpan(HadesBaseFragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
        this.activity = null;
        this.url = null;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View widget) {
        // The fragment is non-null only after the fragment constructor runs, so it alone selects
        // the mode.
        if (fragment != null) {
            ServiceRegistry.getInstance().getShelfManager().openScheme(fragment.getActivity(), link);
            return;
        }
        ServiceLocator.getInstance().getRouterService().route(this.activity, this.url);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint tp) {
        // Because super is not called, the default link colour is not applied and the text keeps
        // its normal paint, without an underline.
        tp.setUnderlineText(false);
    }
}
