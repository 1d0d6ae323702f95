/*
 * Finishes a send after the sensitive-word check. Blocked text goes to onSensitiveTextBlocked with
 * a toast; anything else goes to onInputSubmit with the layout's instructionPrefix. In both cases
 * the field is emptied, the send alpha is reset from placeholders alone, and the keyboard is
 * hidden.
 */
package com.baidu.datalib.docedit.widget;

import android.text.TextUtils;

import com.baidu.chengpian.uniformcomponent.database.SensitiveWordModel;

import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.toast.WenkuToast;

// 敏感词校验结果回调
class SensitiveWordCheckCallback implements DocEditInputBottomLayout.SensitiveWordResultListener {
    private final DocEditInputBottomLayout inputLayout;
    private final String inputText;

    SensitiveWordCheckCallback(DocEditInputBottomLayout inputLayout, String inputText) {
        this.inputLayout = inputLayout;
        this.inputText = inputText;
    }

    @Override
    public void onCheckResult(boolean hasSensitiveWord, SensitiveWordModel.DataEntity dataEntity) {
        // The flag is tested first: failures pass false with a null dataEntity, which is then
        // never read. A successful check passes true, so isDisplayBan alone decides; for example,
        // isDisplayBan false submits the text.
        if (hasSensitiveWord && dataEntity.isDisplayBan) {
            if (inputLayout.aiCreateListener != null) {
                inputLayout.aiCreateListener.onSensitiveTextBlocked(inputLayout.instructionPrefix, inputText);
                // The toast shows only when a host listener exists.
                WenkuToast.show(dataEntity.toast);
            }
        } else {
            if (inputLayout.aiCreateListener != null) {
                inputLayout.aiCreateListener.onInputSubmit(inputLayout.instructionPrefix, inputText, false);
            }
        }
        // Clearing runs InputTextWatcher. The alpha below then depends on placeholders only, since
        // the field is now empty.
        inputLayout.inputEditText.setText("");
        if (inputLayout.aiStyle) {
            if ((inputLayout.aiPlaceholder != null && !TextUtils.isEmpty(inputLayout.aiPlaceholder.inputText)) || inputLayout.specialPlaceholder != null) {
                inputLayout.sendButton.setAlpha(1.0f);
            } else {
                inputLayout.sendButton.setAlpha(0.3f);
            }
        } else {
            if ((inputLayout.normalPlaceholder != null && !TextUtils.isEmpty(inputLayout.normalPlaceholder.inputText)) || inputLayout.specialPlaceholder != null) {
                inputLayout.sendButton.setAlpha(1.0f);
            } else {
                inputLayout.sendButton.setAlpha(0.3f);
            }
        }
        KeyBoardUtils.hide(inputLayout.getContext(), inputLayout.inputEditText);
    }
}
