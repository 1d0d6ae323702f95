/*
 * Handles the dialog, shown by handleGenerateStatus, that asks whether to abandon content
 * generation.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

class GenerateDialogListener implements CommonMessageDialog.MsgDialogAllCallBack {

    private final PicBookPreviewActivity activity;
    private final CommonMessageDialog dialog;

    GenerateDialogListener(PicBookPreviewActivity activity, CommonMessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeClick() {
        // Only tells the page to stop generating; the exit check chain does not continue from
        // here, so the user stays on the page.
        activity.callJsStopGenerate();
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
    }

}
