/*
 * Handles taps on the share dialog's cancel button: it reports -1 to the dialog's item listener,
 * if one is set, and then dismisses the dialog.
 */
package com.baidu.chengpian.shareservicecomponent.h5;

import android.view.View;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class CancelClickListener implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final H5ShareListDialog dialog;

    public CancelClickListener(H5ShareListDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        // A non-null result from an installed $ic hook replaces the whole body.
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/shareservicecomponent/h5/H5ShareListDialog$1", "onClick", "V", "Landroid/view/View;")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (H5ShareListDialog.getClickListener(this.dialog) != null) {
                // The listener is read from the dialog at tap time, so a listener set after the
                // dialog was built still gets the -1.
                H5ShareListDialog.getClickListener(this.dialog).onItemClick(-1);
            }
            this.dialog.dismiss();
        }
    }
}
