/*
 * A clickable span for the privacy-rules phrase. On tap it opens the given URL, or a built
 * app-scheme URL when none was given, through the protocol host provider, with a fade-out
 * transition.
 */
package com.baidu.chengpian.uniformcomponent.ui.dialog;

import android.app.Activity;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.config3.ApiConfig;
import com.baidu.chengpian.uniformcomponent.R;

import stats2.ProtocolManager;

public class PrivacyPolicySpan extends ClickableSpan {
    public final String url;
    public final BaseTipPrivacy dialog;

    public PrivacyPolicySpan(BaseTipPrivacy dialog,String url) {
        this.dialog=dialog;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String urlPrivacy = url;
        if (TextUtils.isEmpty(url)) {
            // The fallback is a deep link carrying the API host plus the privacy-policy path, a
            // title and type=1 as query parameters.
            urlPrivacy = "bdchengpian://chengpian/operation?url="+ApiConfig.ApiEndpoints.appcpHost + "naflowerv3/browse/privacypolicy" + "&title=个人信息保护规则" + "&type=" + 1;
        }
        // The dialog's mContext must be an Activity; any other context throws ClassCastException
        // here.
        ProtocolManager.getInstance().getHostProvider().openUrl((Activity) dialog.mContext, urlPrivacy);
        ((Activity)dialog.mContext).overridePendingTransition(0, R.anim.fade_out);
        
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Drops the link underline without calling super; the color comes from the
        // ForegroundColorSpan set by the dialog.
        ds.setUnderlineText(false);
    }

}
