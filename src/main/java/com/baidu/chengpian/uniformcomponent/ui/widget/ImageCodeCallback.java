/*
 * Receives the result of startAiCheck and drives the code image area. An error shows the refresh
 * text. A success with exactly two non-empty URLs shows the image and loads the first URL into it,
 * retrying through the fallback loader if that throws.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.text.TextUtils;

import app.base.AiCheckBase;

import stats2.ProtocolManager;

public class ImageCodeCallback extends AiCheckBase {

    final VerificationDialog dialog;

    public ImageCodeCallback(VerificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(int retCode, Object data) {
        dialog.updateCodeView(false);
    }

    @Override
    public void onSuccess(int retCode, Object data) {
        // Data that is not a String[] is ignored, leaving the views as they were.
        if (data != null && data instanceof String[]) {
            // Views are null until the dialog's onCreate has bound them, so the result is dropped
            // without being stored.
            if (dialog.codeImage == null) {
                return;
            }
            // Stored before validation, so the dialog holds the new array even when it is then
            // rejected.
            dialog.codeUrls = (String[]) data;
            if (dialog.codeUrls.length == 2
                    && !TextUtils.isEmpty(dialog.codeUrls[0])
                    && !TextUtils.isEmpty(dialog.codeUrls[1])) {
                dialog.updateCodeView(true);
                try {
                    ProtocolManager.getInstance().getImageLoader().loadImage(dialog.codeImage, dialog.codeUrls[0]);
                } catch (Exception e) {
                    ProtocolManager.getInstance().getImageLoader().loadImageFallback(dialog.codeImage, dialog.codeUrls[0]);
                    e.printStackTrace();
                }
            } else {
                dialog.updateCodeView(false);
            }
        }
    }
}
