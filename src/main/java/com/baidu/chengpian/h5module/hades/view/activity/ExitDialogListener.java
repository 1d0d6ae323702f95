/*
 * Handles the unsaved-changes dialog that handleEditStatus shows when the user tries to leave.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

class ExitDialogListener implements CommonMessageDialog.MsgDialogAllCallBack {
    private final PicBookPreviewActivity activity;
    private final CommonMessageDialog dialog;

    ExitDialogListener(PicBookPreviewActivity activity, CommonMessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveClick() {
        dialog.dismiss();
        // A successful save then finishes the activity. The negative button exits without saving.
        activity.savingStatus = PicBookPreviewActivity.SAVING_STATUS_PASSIVITY;
        activity.callJsSave();
    }

    @Override
    public void onNegativeClick() {
        activity.finishActivity();
    }

}
