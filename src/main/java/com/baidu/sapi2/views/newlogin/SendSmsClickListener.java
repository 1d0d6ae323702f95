/*
 * Click handler for the send button of the registration SMS prompt. It hands the up-SMS number,
 * with an empty message body, to SapiUtils.sendSms and closes the prompt. It then opens the SMS
 * verification dialog for the mobile number, using the context and listener held by the
 * RegUpSmsCallback.
 */
package com.baidu.sapi2.views.newlogin;

import android.view.View;

import com.baidu.sapi2.utils.SapiUtils;
import com.baidu.sapi2.views.NewLoginCustomDialog;

import java.util.ArrayList;

public class SendSmsClickListener implements View.OnClickListener {

    public final RegUpSmsCallback outer;

    public final String upSms;

    public final NewLoginCustomDialog dialog;

    public SendSmsClickListener(RegUpSmsCallback callback, String number, NewLoginCustomDialog promptDialog) {
        outer = callback;
        upSms = number;
        dialog = promptDialog;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> sms = new ArrayList<String>();
        sms.add(upSms);
        SapiUtils.sendSms(outer.context, "", sms);
        dialog.dismiss();
        // This runs after dismiss, so the prompt is closed before the verification dialog is
        // shown. The extra argument is passed as an empty string here.
        NewLoginUtil.showSmsVerifyDialog(outer.context, outer.mobile, "", outer.listener);
    }
}
