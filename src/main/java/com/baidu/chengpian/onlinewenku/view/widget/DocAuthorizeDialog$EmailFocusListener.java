/*
 * Switches the email field between its selected and unselected backgrounds as focus enters or
 * leaves it, so leaving the field also replaces any error background set by the confirm button.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

import com.baidu.chengpian.R;

/**
 * 邮箱输入框焦点变化监听
 */
public class DocAuthorizeDialog$EmailFocusListener implements View.OnFocusChangeListener {
    public final DocAuthorizeDialog dialog;

    public DocAuthorizeDialog$EmailFocusListener(DocAuthorizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            DocAuthorizeDialog.getEmailEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_select_bg));
        } else {
            DocAuthorizeDialog.getEmailEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_unselect_bg));
        }
    }
}
