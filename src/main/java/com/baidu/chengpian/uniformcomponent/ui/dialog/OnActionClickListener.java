/*
 * Callbacks fired by the privacy dialog's confirm and cancel click listeners.
 */
package com.baidu.chengpian.uniformcomponent.ui.dialog;

public interface  OnActionClickListener {
    
    void onConfirm();

    void onCancel();
}
