/*
 * Forwards the yes or no answer of a message dialog to whichever of two activity kinds built the
 * callback, through that activity's doDialogConfirm.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.base.view.widget.MessageDialog;

/**
 * Passes the user's choice to the activity: true for the positive button, false for the negative.
 */
public class DialogConfirmCallback implements MessageDialog.MsgDialogAllCallBack {
    public final HadesBaseActivity activity;

    /**
     * Only the second constructor sets this field, and the first constructor leaves it null. When
     * it is non-null it takes precedence over activity.
     */
    private final HadesBaseFgActivity fgActivity;

    public DialogConfirmCallback(HadesBaseActivity activity) {
        this.activity = activity;
        this.fgActivity = null;
    }

    public DialogConfirmCallback(HadesBaseFgActivity activity) {
        this.fgActivity = activity;
        this.activity = null;
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MsgDialogAllCallBack
    public void onPositiveClick() {
        // The fragment-host activity is checked first. The plain activity is used only when
        // fgActivity is null.
        if (fgActivity != null) {
            fgActivity.doDialogConfirm(true);
            return;
        }
        this.activity.doDialogConfirm(true);
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MsgDialogAllCallBack
    public void onNegativeClick() {
        if (fgActivity != null) {
            fgActivity.doDialogConfirm(false);
            return;
        }
        this.activity.doDialogConfirm(false);
    }
}
