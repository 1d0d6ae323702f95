/*
 * Callback for a channel-info request that opens the upstream SMS check page on success. The
 * constructor stores the account, the account extra, the check flag and the page source and extra,
 * and onSuccess forwards them unchanged together with the channel id, channel code and captcha
 * read from the result. Every failure path shows a toast instead of navigating: a failed request,
 * a null or unsuccessful result, or a context that is not an Activity. onStart and onFinish do
 * nothing.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;
import android.content.Context;

import com.baidu.sapi2.activity.NewLoginUpSmsCheckActivity;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.GetChannelResult;
import com.baidu.sapi2.utils.ToastUtil;

public class ChannelInfoCallback implements SapiCallback<GetChannelResult> {

    public final Context context;

    public final String account;

    public final String accountExtra;

    public final boolean checkFlag;

    public final String pageSource;

    public final String pageExtra;

    @Override
    public void onStart() {
    }

    public ChannelInfoCallback(Context context, String account, String accountExtra, boolean checkFlag, String pageSource, String pageExtra) {
        this.context = context;
        this.account = account;
        this.accountExtra = accountExtra;
        this.checkFlag = checkFlag;
        this.pageSource = pageSource;
        this.pageExtra = pageExtra;
    }

    @Override
    public void onFailure(GetChannelResult getChannelResult) {
        String message;
        // A null result has no server message, so a fixed text is shown; otherwise the result's
        // own message is used.
        if (getChannelResult == null) {
            message = "获取通道信息失败";
        } else {
            message = getChannelResult.getResultMsg();
        }
        ToastUtil.show(message);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(GetChannelResult getChannelResult) {
        // Reaching onSuccess does not by itself mean success: a null result or one whose isSuccess
        // is false shows the same fixed text as a failure.
        if (getChannelResult == null || !getChannelResult.isSuccess()) {
            ToastUtil.show("获取通道信息失败");
            return;
        }
        String captcha = getChannelResult.getCaptcha();
        String channelId = getChannelResult.getChannelId();
        // The three values are read here but passed in a different order below: channel id,
        // channel code, then captcha.
        String channelCode = getChannelResult.getChannelCode();
        // The SMS check page can only be started from an Activity context
        if (this.context instanceof Activity) {
            // Only this branch navigates; the stored constructor values fill the remaining
            // arguments in their constructor order.
            NewLoginUpSmsCheckActivity.startActivityForResult((Activity) this.context, this.account, this.accountExtra, channelId, channelCode, captcha, this.checkFlag, this.pageSource, this.pageExtra);
        } else {
            ToastUtil.show("获取通道信息失败");
        }
    }
}
