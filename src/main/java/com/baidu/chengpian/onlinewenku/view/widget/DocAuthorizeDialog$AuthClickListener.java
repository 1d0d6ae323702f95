/*
 * Handles clicks on the dialog's close icon and confirm button. Close just dismisses. Confirm
 * checks the phone, then the email, and stops at the first failure, so the dialog stays open with
 * the bad field marked. Only input that passes both checks reaches the callback.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 点击监听
 *
 */
public class DocAuthorizeDialog$AuthClickListener implements View.OnClickListener {

    public final DocAuthorizeDialog dialog;

    public DocAuthorizeDialog$AuthClickListener(DocAuthorizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.auth_close_iv) {
            dialog.dismiss();

        } else if (i == R.id.auth_btn) {
            // A null phone text is treated the same as an empty one: the user sees a toast and the
            // dialog stays open.
            if (DocAuthorizeDialog.getPhoneEdit(dialog).getText() != null) {
                String phoneNum = DocAuthorizeDialog.getPhoneEdit(dialog).getText().toString();
                if (TextUtils.isEmpty(phoneNum)) {
                    WenkuToast.show("手机号不能为空！");
                    return;
                } else if (!StringFormatUtils.isPhoneNumber(phoneNum)) {
                    // An invalid number gets the error background, and the phone text watcher puts
                    // back the selected background once the text becomes valid or empty.
                    DocAuthorizeDialog.getPhoneEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_error_bg));
                    return;
                }
                // Stays empty if the email text is null, so the callback then receives an empty
                // string rather than null.
                String emailAddress = "";
                if (DocAuthorizeDialog.getEmailEdit(dialog).getText() != null) {
                    emailAddress = DocAuthorizeDialog.getEmailEdit(dialog).getText().toString();
                    if (!StringFormatUtils.isEmail(emailAddress)) {
                        DocAuthorizeDialog.getEmailEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_error_bg));
                        return;
                    }
                }
                // A missing callback is allowed: valid input still dismisses the dialog, it just
                // delivers nothing.
                if (DocAuthorizeDialog.getAuthorCallback(dialog) != null) {
                    DocAuthorizeDialog.getAuthorCallback(dialog).onAuthorize(phoneNum, emailAddress);
                }
                dialog.dismiss();
            } else {
                WenkuToast.show("手机号不能为空！");
                return;
            }

        }
    }
}
