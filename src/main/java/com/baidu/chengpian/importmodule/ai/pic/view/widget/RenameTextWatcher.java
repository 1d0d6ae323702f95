/*
 * Keeps the rename panel's clear button visible only while the field has text, and reports edits
 * that differ from the original name. With original name "Report", typing "Report1" reports a
 * change, while clearing the field or restoring "Report" does not.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 重命名的输入监听器
 *
 */
public class RenameTextWatcher implements TextWatcher {

    private final AiMsgRenameInputMenu menu;

    public RenameTextWatcher(AiMsgRenameInputMenu menu) {
        this.menu = menu;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(AiMsgRenameInputMenu.getNameEdit(menu).getText().toString())) {
            AiMsgRenameInputMenu.getClearButton(menu).setVisibility(View.GONE);
        } else {
            AiMsgRenameInputMenu.getClearButton(menu).setVisibility(View.VISIBLE);
        }
        // Repeated calls are harmless, since the panel's nameEdited guard lets only the first one
        // reach the listener.
        if (!TextUtils.isEmpty(s.toString())
                && !s.toString().equals(AiMsgRenameInputMenu.getOriginalName(menu))) {
            AiMsgRenameInputMenu.notifyNameChanged(menu);
        }
    }
}
