/*
 * Positive-button handler of a message dialog that calls the static
 * AiCreationVoiceListener.requestVoicePermission when the user confirms.
 */
package com.baidu.datalib.docedit.dialog;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public final class AiCreationSecondCallback implements MessageDialog.MessageDialogCallBack {
    public AiCreationSecondCallback() {
    }

    @Override
    public final void onPositiveClick() {
        AiCreationVoiceListener.requestVoicePermission();
    }
}
