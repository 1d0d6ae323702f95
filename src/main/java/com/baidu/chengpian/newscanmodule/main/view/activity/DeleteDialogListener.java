/*
 * Button handler for the delete confirmation dialog. A click reported with left false finishes the
 * previous activity from ActivityStackManager and then this edit screen. A left click or a
 * dismissal does nothing here.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import com.baidu.chengpian.uniformcomponent.ui.widget.NewCommonTipTwoBtnDialog;

import app.util5.ActivityStackManager;

public class DeleteDialogListener implements NewCommonTipTwoBtnDialog.NewCommonTipTwoBtnDialogShowListener {

    public final PictureScanImageEditActivity activity;

    public DeleteDialogListener(PictureScanImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(boolean left) {
        if (!left) {
            ActivityStackManager.getInstance().getPreviousActivity().finish();
            activity.finish();
        }
    }

    @Override
    public void onDismiss() {

    }
}
