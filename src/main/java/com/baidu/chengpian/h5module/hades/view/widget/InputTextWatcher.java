/*
 * Enforces the input length cap on the chat layout's text after each change. It then refreshes the
 * send and input states and forwards the text to the optional bottom listener.
 */
package com.baidu.chengpian.h5module.hades.view.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

/**
 * <p>
 * 输入框文本变化监听器
 * </p>
 */
public class InputTextWatcher implements TextWatcher {
    private final AigcChatBottomLayout chatLayout;

    public InputTextWatcher(AigcChatBottomLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 限制输入长度
        if (s.length() > chatLayout.maxInputLength) {
            CharSequence cs = s.subSequence(0, chatLayout.maxInputLength);
            String truncated = String.valueOf(cs);
            chatLayout.setInputEditTextContent(truncated);
            ToastUtils2.showCenterToast(chatLayout.getContext().getString(R.string.aigc_chat_limit_new));
        }
        // These refreshes come after the truncation, so the send and input states reflect the
        // capped text.
        AigcChatBottomLayout.refreshSendState(chatLayout);
        AigcChatBottomLayout.refreshInputState(chatLayout);
        // The bottom listener may be null, in which case only the layout's own state is updated.
        if (AigcChatBottomLayout.getBottomListener(chatLayout) != null) {
            AigcChatBottomLayout.getBottomListener(chatLayout).onTextChanged(s);
        }
    }
}
