/*
 * Handles clicks on the start dialog's "get" button. It forwards the click to the dialog's
 * registered OnGetClickListener, if there is one, and then dismisses the dialog. The static Titan
 * hook $ic can take over either the constructor or onClick.
 */
package com.baidu.chengpian.splash.view.dialog;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class GetClickHandler implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public TipStartDialog dialog;

    public GetClickHandler(TipStartDialog tipStartDialog) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {tipStartDialog};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            // When the hook sets bit 1 of the flag, invokeInitBody runs instead and the
            // constructor returns before assigning dialog, leaving it null.
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.dialog = tipStartDialog;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from the hook means it handled the click, so neither the listener nor
        // dismiss runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            if (TipStartDialog.getClickListener(this.dialog) != null) {
                TipStartDialog.getClickListener(this.dialog).onGetClick();
            }
            // Dismiss runs whether or not a listener is set, and only after the callback has
            // returned.
            this.dialog.dismiss();
        }
    }
}
