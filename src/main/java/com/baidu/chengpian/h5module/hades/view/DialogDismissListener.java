package com.baidu.chengpian.h5module.hades.view;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final HadesBaseActivity activity;

    public DialogDismissListener(HadesBaseActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        this.activity.mAssociatedTextAlertDialog = null;
    }
}
