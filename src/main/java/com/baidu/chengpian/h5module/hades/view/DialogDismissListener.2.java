package com.baidu.chengpian.h5module.hades.view;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final HadesBaseFragment fragment;

    public DialogDismissListener(HadesBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Clears the fragment's dialog field on every dismissal, whichever way the dialog was
        // closed.
        fragment.mAssociatedTextAlertDialog = null;
    }
}
