package com.baidu.datalib.docedit.dialog;

import com.baidu.chengpian.base.view.widget.MessageDialog;

/**
 * Positive-button handler of a message dialog; it calls VoicePermissionListener.ensurePermissions.
 */
public final class AiCreationFirstCallback implements MessageDialog.MessageDialogCallBack {
    public AiCreationFirstCallback() {
    }

    @Override
    public final void onPositiveClick() {
        VoicePermissionListener.ensurePermissions();
    }
}
