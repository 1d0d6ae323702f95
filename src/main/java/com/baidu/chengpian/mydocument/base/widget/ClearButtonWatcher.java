/*
 * Keeps a CustomEditDialog's clear button in step with its edit box: after each text change it
 * shows the button when the trimmed text is non-empty and makes it INVISIBLE otherwise. It reads
 * both views through the dialog's static accessors. Those return views only after the dialog's
 * onCreate has assigned them, and the dialog registers this watcher from that method.
 */
package com.baidu.chengpian.mydocument.base.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.magirain.method.MagiRain;

/**
 * 输入框输入字符监听器，控制清除按钮可见性
 */
public class ClearButtonWatcher implements TextWatcher {
    private final CustomEditDialog dialog;

    public ClearButtonWatcher(CustomEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Nothing happens before or during a change; the check runs in afterTextChanged, once the
        // Editable holds the final text.
        if (MagiRain.interceptMethod(this, new Object[]{charSequence, start, count, after}, "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog$2", "beforeTextChanged", "V", "Ljava/lang/CharSequence;III")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (MagiRain.interceptMethod(this, new Object[]{charSequence, start, before, count}, "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog$2", "onTextChanged", "V", "Ljava/lang/CharSequence;III")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (MagiRain.interceptMethod(this, new Object[]{editable}, "com/baidu/chengpian/mydocument/base/widget/CustomEditDialog$2", "afterTextChanged", "V", "Landroid/text/Editable;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Trimming means whitespace-only text counts as empty, so "  " hides the button.
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        if (!TextUtils.isEmpty(CustomEditDialog.getEditView(this.dialog).getText().toString().trim())) {
            CustomEditDialog.getClearButton(this.dialog).setVisibility(View.VISIBLE);
        } else {
            CustomEditDialog.getClearButton(this.dialog).setVisibility(View.INVISIBLE);
        }
    }
}
