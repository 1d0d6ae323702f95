/*
 * Handles clicks on the download progress dialog's cancel button. If a ButtonClickListener is set,
 * it calls its onCancel, then dismisses the dialog.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DownloadProgressDialog$CancelClickListener implements android.view.View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DownloadProgressDialog dialog;

    public DownloadProgressDialog$CancelClickListener(DownloadProgressDialog downloadProgressDialog) {
        this.dialog = downloadProgressDialog;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // Only a view with the left button's id triggers cancellation; clicks from any other view
        // are ignored.
        if ((interceptable == null || interceptable.invokeL(1048576, this, view) == null) && view.getId() == R.id.left_button) {
            if (DownloadProgressDialog.getButtonClickListener(this.dialog) != null) {
                DownloadProgressDialog.getButtonClickListener(this.dialog).onCancel();
            }
            // Dismissal happens even when no ButtonClickListener is registered.
            this.dialog.dismiss();
        }
    }
}
