/*
 * Key handler for the download progress dialog that turns the back key into an onCancel
 * notification to the dialog's ButtonClickListener.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DownloadProgressDialog$CancelKeyListener implements android.content.DialogInterface.OnKeyListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DownloadProgressDialog dialog;

    public DownloadProgressDialog$CancelKeyListener(DownloadProgressDialog downloadProgressDialog) {
        this.dialog = downloadProgressDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Interceptable interceptable = $ic;
        // A non-null result from the static interceptable replaces this handler's answer with its
        // boolean value.
        if (interceptable != null) {
            InterceptResult invokeLIL = interceptable.invokeLIL(1048576, this, dialog, keyCode, event);
            if (invokeLIL != null) {
                return invokeLIL.booleanValue;
            }
        }
        // Only the first press of the back key reports onCancel, and held-key repeats
        // are ignored. The dialog is not dismissed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && DownloadProgressDialog.getButtonClickListener(this.dialog) != null) {
            DownloadProgressDialog.getButtonClickListener(this.dialog).onCancel();
        }
        // Returning true for every key, not only back, marks the event as consumed. As a result,
        // the dialog's default back-key handling, which would cancel it, never runs.
        return true;
    }
}
