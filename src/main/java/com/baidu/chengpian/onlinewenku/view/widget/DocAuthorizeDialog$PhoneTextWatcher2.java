/*
 * Keeps the phone field's background and the confirm button's state in step with the phone text on
 * each change. Any non-empty text enables the button, even before it is a valid number, because
 * full validation happens on click. Clearing the field greys the button out and disables it.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

/**
 * 手机号输入框对 文本内容变化进行监听
 */
public class DocAuthorizeDialog$PhoneTextWatcher2 implements TextWatcher {

    public final DocAuthorizeDialog dialog;

    public DocAuthorizeDialog$PhoneTextWatcher2(DocAuthorizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String text = s.toString();
            if (!TextUtils.isEmpty(text)) {
                // Text that is not yet a valid number keeps the current background, so an error
                // marking from a failed confirm stays until the number passes the check.
                if (StringFormatUtils.isPhoneNumber(text)) {
                    DocAuthorizeDialog.getPhoneEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_select_bg));
                }
                DocAuthorizeDialog.getAuthButton(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_auth_btn_bg));
                DocAuthorizeDialog.getAuthButton(dialog).setEnabled(true);
            } else {
                // An empty field also drops the error marking, since there is no longer a wrong
                // value to flag.
                DocAuthorizeDialog.getPhoneEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_select_bg));
                DocAuthorizeDialog.getAuthButton(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(com.baidu.chengpian.uniformcomponent.R.drawable.shape_auth_btn_bg_grey));
                DocAuthorizeDialog.getAuthButton(dialog).setEnabled(false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
