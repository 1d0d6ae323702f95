package com.baidu.chengpian.base.view.widget;

/**
 * A two-button dialog listener in success/cancel terms: the positive button calls onSuccess, the
 * negative one onCancel.
 */
public interface DialogCallback extends MessageDialog.MsgDialogAllCallBack {
    void onSuccess();

    void onCancel();

    @Override
    default void onPositiveClick() {
        onSuccess();
    }

    @Override
    default void onNegativeClick() {
        onCancel();
    }
}
