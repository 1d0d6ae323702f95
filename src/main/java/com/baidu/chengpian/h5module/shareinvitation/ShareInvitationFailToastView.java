/*
 * Custom toast content view that inflates its layout into itself and shows the given subtitle.
 */
package com.baidu.chengpian.h5module.shareinvitation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;

public class ShareInvitationFailToastView extends RelativeLayout {

    private WKTextView subtitleView;

    public ShareInvitationFailToastView(Context context, String subtitle) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_shareinvitation_fail_toastview, this);
        subtitleView = (WKTextView) findViewById(R.id.toast_subtitle);

        // A null or empty subtitle keeps whatever text the layout defines. The view null check
        // covers a layout that lacks toast_subtitle.
        if (subtitleView != null && !TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        }
    }
}
