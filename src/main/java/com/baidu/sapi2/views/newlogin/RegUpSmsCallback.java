/*
 * Handles the response to a request for the registration up-SMS number of an unregistered mobile.
 * When the number is non-empty, it shows a dialog explaining that registration is done by texting
 * a password of 8 to 14 letters and digits to that number. The dialog has a "change phone" button,
 * which only closes it, and a "send" button handled by SendSmsClickListener. A failure or an empty
 * number shows a retry toast instead. The context, mobile and listener fields are read later by
 * SendSmsClickListener.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.GetUpSmsResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.newlogin.interf.IGetSmsFailListener;

public class RegUpSmsCallback implements SapiCallback<GetUpSmsResult> {
    public final String mobile;

    public final Context context;

    public final IGetSmsFailListener listener;

    public RegUpSmsCallback(Context c, String m, IGetSmsFailListener i) {
        context = c;
        mobile = m;
        listener = i;
    }

    @Override
    public void onFailure(GetUpSmsResult getUpSmsResult) {
        ToastUtil.show("获取配置失败,请稍后重试");
    }

    @Override
    public void onSuccess(GetUpSmsResult getUpSmsResult) {
        // A null result or an empty number is treated the same as a failed request.
        if (getUpSmsResult != null && !TextUtils.isEmpty(getUpSmsResult.getRegUpSms())) {
            String upSms = getUpSmsResult.getRegUpSms();

            NewLoginCustomDialog customTipDialog = new NewLoginCustomDialog(context);
            customTipDialog.setTitleText("您的手机号尚未注册");
            customTipDialog.setMessageText("当前手机号仅支持发短信注册。点击去发送按钮，编辑短信8-"
                    + "14 位字符（数字+字母）作为登录密码，发送至"
                    + upSms + "并参考回复内容完成注册。");
            customTipDialog.setNegativeBtn("更换手机号", new ChangePhoneClickListener(this, customTipDialog));
            // Passing this lets the send handler reach the context, mobile and listener after the
            // prompt has been dismissed.
            customTipDialog.setPositiveBtn("去发送", new SendSmsClickListener(this, upSms, customTipDialog));
            customTipDialog.show();
        } else {
            ToastUtil.show("获取配置失败,请稍后重试");
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
