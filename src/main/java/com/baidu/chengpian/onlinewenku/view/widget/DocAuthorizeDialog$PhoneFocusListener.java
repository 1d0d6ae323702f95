/*
 * Switches the phone field between its selected and unselected backgrounds as focus enters or
 * leaves it, so losing focus also replaces any error background the confirm button applied.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

import com.baidu.chengpian.R;

/**
 * 手机号输入框焦点变化监听
 */
public class DocAuthorizeDialog$PhoneFocusListener implements View.OnFocusChangeListener {
    public final DocAuthorizeDialog dialog;

    public DocAuthorizeDialog$PhoneFocusListener(DocAuthorizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            DocAuthorizeDialog.getPhoneEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_select_bg));
        } else {
            DocAuthorizeDialog.getPhoneEdit(dialog).setBackground(DocAuthorizeDialog.getContext(dialog).getResources().getDrawable(R.drawable.auth_edit_unselect_bg));
        }
    }
}
