/*
 * Dismiss handler that passes its dialog owner and the dismissed DialogInterface to
 * LoginTypeSelectDialog.dispatchDismissCleanup when the dialog closes.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.DialogInterface;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class NewLoginDismissListener implements DialogInterface.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LoginTypeSelectDialog owner;

    public NewLoginDismissListener(LoginTypeSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Interceptable interceptable = $ic;
        // If the $ic hook returns a non-null result, the cleanup call is skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, dialogInterface) == null) {
            LoginTypeSelectDialog.dispatchDismissCleanup(this.owner, dialogInterface);
        }
    }
}
