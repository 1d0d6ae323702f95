/*
 * Handles clicks on the change-phone control shown in fixed mode. It sets the owning input back to
 * input mode and hides the read-only block. It then shows the editable block, opens the keyboard
 * on the edit field, records a click statistic, and finally forwards the click to the caller's
 * listener if one was given.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.app.Activity;
import android.view.View;

import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

public class ChangePhoneClickListener implements View.OnClickListener {

    private final NewLoginPhoneInputEditText phoneInput;
    private final View.OnClickListener clickListener;

    public ChangePhoneClickListener(NewLoginPhoneInputEditText phoneInput,
                                    View.OnClickListener clickListener) {
        this.phoneInput = phoneInput;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        phoneInput.mode = NewLoginPhoneInputEditText.MODE_INPUT;
        if (phoneInput.fixedContent != null) {
            phoneInput.fixedContent.setVisibility(View.GONE);
        }
        if (phoneInput.inputContent != null) {
            phoneInput.inputContent.setVisibility(View.VISIBLE);
        }
        if (phoneInput.phoneEditText != null) {
            // The cast requires the widget to have been created with an Activity context; any
            // other context type throws ClassCastException here.
            NewLoginUtil.showKeyboard((Activity) phoneInput.getContext(), phoneInput.phoneEditText);
        }
        LoginClickStat.statChangePhoneClick(NewLoginUtil.getPageName(1),
                phoneInput.half ? "dialog" : "full");
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }
}
