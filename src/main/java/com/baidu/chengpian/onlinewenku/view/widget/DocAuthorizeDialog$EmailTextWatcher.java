/*
 * Puts back the email field's selected background while the user types, undoing the error
 * background from a failed confirm once the text is a valid email or has been cleared.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

/**
 * 邮箱输入框对 文本内容变化进行监听
 */
public class DocAuthorizeDialog$EmailTextWatcher implements TextWatcher {

    public final DocAuthorizeDialog dialog;

    public DocAuthorizeDialog$EmailTextWatcher(DocAuthorizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            String text = s.toString();
            // Non-empty text that is not a valid email leaves the background unchanged, so an
            // error marking stays until the address passes the check.
            if (!TextUtils.isEmpty(text)) {
                if (StringFormatUtils.isEmail(text)) {
                    DocAuthorizeDialog.getEmailEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_select_bg));
                }
            } else {
                DocAuthorizeDialog.getEmailEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_select_bg));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
