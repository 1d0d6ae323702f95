/*
 * Forwards the two buttons of a message dialog to the fragment's doDialogConfirm, passing true for
 * the positive button and false for the negative one.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class ConfirmDialogListener implements MessageDialog.MsgDialogAllCallBack {

    @NonNull
    private final AigcCreationFragment fragment;
    public ConfirmDialogListener(@NonNull AigcCreationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onNegativeClick() {
        fragment.doDialogConfirm(false);
    }

    @Override
    public void onPositiveClick() {
        fragment.doDialogConfirm(true);
    }
}
