/*
 * Watches every change to the bar's EditText, whether typed or set by code, and keeps the bar in
 * step. It records the previous text and tells the host whether an edit made an empty field
 * non-empty. It also toggles the hint overlay, trims the text to maxLength and sets the
 * send-button alpha. Once after the bar is shown, it fires onTextEntered. It works only through
 * the layout's public fields.
 */
package com.baidu.datalib.docedit.widget;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import component.toolkit.utils.toast.WenkuToast;

// 输入框文本变化监听
class InputTextWatcher implements TextWatcher {
    private final DocEditInputBottomLayout inputLayout;

    InputTextWatcher(DocEditInputBottomLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Stored before the change so that onTextChanged can compare against it.
        inputLayout.lastInputText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (inputLayout.aiCreateListener != null) {
            // isFirst is true only when the field goes from empty to non-empty. For example, "" to
            // "a" gives true, while "a" to "ab" gives false.
            if (TextUtils.isEmpty(inputLayout.lastInputText) && s.length() > 0) {
                inputLayout.aiCreateListener.onInputTextChanged(true, s, start, before, count);
            } else {
                inputLayout.aiCreateListener.onInputTextChanged(false, s, start, before, count);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 显示/隐藏hint
        if (TextUtils.isEmpty(s) || s.length() <= 0) {
            inputLayout.hintTextView.setVisibility(View.VISIBLE);
        } else {
            inputLayout.hintTextView.setVisibility(View.GONE);
        }

        // 限制最大长度
        if (s.length() > inputLayout.maxLength) {
            // Example: with maxLength 400, a paste that reaches 412 characters keeps the first 400
            // and puts the cursor at 400. The nested setText re-enters this watcher with exactly
            // 400 characters, so it neither trims nor toasts again.
            String newText = String.valueOf(s.subSequence(0, inputLayout.maxLength));
            inputLayout.inputEditText.setText(newText);
            Selection.setSelection(inputLayout.inputEditText.getText(), inputLayout.maxLength);
            // 提示超出字数限制
            WenkuToast.showCenterToast(inputLayout.getContext().getString(com.baidu.chengpian.h5module.R.string.aigc_chat_limit));
        }

        // 控制发送钮禁用状态
        if (inputLayout.aiStyle) {
            // A sendable placeholder keeps send bright even on an empty field. Otherwise the alpha
            // follows whether any text exists.
            if ((inputLayout.aiPlaceholder != null && !TextUtils.isEmpty(inputLayout.aiPlaceholder.inputText)) || inputLayout.specialPlaceholder != null) {
                inputLayout.sendButton.setAlpha(1.0f);
            } else {
                inputLayout.sendButton.setAlpha(s.length() != 0 ? 1.0f : 0.3f);
            }
        } else {
            if ((inputLayout.normalPlaceholder != null && !TextUtils.isEmpty(inputLayout.normalPlaceholder.inputText)) || inputLayout.specialPlaceholder != null) {
                inputLayout.sendButton.setAlpha(1.0f);
            } else {
                inputLayout.sendButton.setAlpha(s.length() != 0 ? 1.0f : 0.3f);
            }
        }

        // 显示后首次输入时通知
        if (s.length() > 0 && inputLayout.justShown && inputLayout.aiCreateListener != null) {
            // Cleared first so that onTextEntered fires once per show.
            inputLayout.justShown = false;
            inputLayout.aiCreateListener.onTextEntered();
        }
    }
}
