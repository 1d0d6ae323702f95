package com.baidu.chengpian.base.view.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Confirmation dialog: the title is its one message line, with a negative (left) and a positive
 * (right) button. Built on CpMessageDialog, so the texts must be set before the first show.
 */
public class CommonAlertDialog extends CpMessageDialog {

    public CommonAlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setTitle(String title) {
        setMessageText(title);
    }

    public void setButtonText(String negativeText, String positiveText) {
        mLeftText = negativeText;
        mRightText = positiveText;
    }

    public void setListener(final CommonAlertDialogListener listener) {
        setListener(listener == null ? null : new MessageDialogCallBack() {
            @Override
            public void onPositiveClick() {
                listener.onPosButtonClick(layoutRightText);
            }
        });
    }

    public interface MsgDialogAllCallBack extends CpMessageDialog.MsgDialogAllCallBack {
    }

    public interface CommonAlertDialogListener {
        void onPosButtonClick(View view);
    }
}
