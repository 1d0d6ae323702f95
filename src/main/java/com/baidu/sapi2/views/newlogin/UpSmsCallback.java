/*
 * Callback for fetching the upstream SMS configuration. On success with a non-empty upstream
 * number, it shows a security prompt dialog with buttons to change phone number or send a login
 * SMS. In every other case it shows a failure toast. Its context, phone and listener fields are
 * read by the button listeners it creates, such as SendLoginSmsClickListener.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.GetUpSmsResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener;

public class UpSmsCallback implements SapiCallback<GetUpSmsResult> {
    public final Context context;
    public final String phone;
    public final IGetSmsFailListener listener;

    public UpSmsCallback(Context context, String phone, IGetSmsFailListener listener) {
        this.context = context;
        this.phone = phone;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(GetUpSmsResult result) {
        ToastUtil.show("获取配置失败,请稍后重试");
    }

    @Override
    public void onSuccess(GetUpSmsResult result) {
        // A null result and an empty upstream number are handled like onFailure, showing the same
        // toast.
        if (result != null && !TextUtils.isEmpty(result.getLoginUpSms())) {
            String loginUpSms = result.getLoginUpSms();
            NewLoginCustomDialog dialog = new NewLoginCustomDialog(context);
            dialog.setTitleText("安全提示");
            dialog.setMessageText("您当前的操作存在安全风险，请用当前的手机发送短信发送至" + loginUpSms + "完成验证。");
            // Each button listener receives this callback and the dialog it sits in.
            dialog.setNegativeBtn("更换手机号", new ChangePhoneClickListener(this, dialog));
            dialog.setPositiveBtn("发送短信登录", new SendLoginSmsClickListener(this, loginUpSms, dialog));
            dialog.show();
        } else {
            ToastUtil.show("获取配置失败,请稍后重试");
        }
    }

    @Override
    public void onFinish() {

    }
}
