package com.baidu.datalib.docedit.dialog;

import com.baidu.chengpian.base.view.widget.MessageDialog;

/**
 * Positive-button handler of a message dialog; it opens the permission settings through VoicePermissionListener.openPermissionSetting.
 */
public final class AiCreationFirstCallback implements MessageDialog.MessageDialogCallBack {
    public AiCreationFirstCallback() {
    }

    @Override
    public final void onPositiveClick() {
        VoicePermissionListener.openPermissionSetting();
    }
}
