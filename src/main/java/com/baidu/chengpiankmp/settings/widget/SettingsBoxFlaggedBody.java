/*
 * Holds a dismissible flag, two suppliers and an int, all set once in the constructor. On each
 * invoke it passes them, with the given composer and flags, to LogoutDialogKt.showLogoutDialog.
 * The static $ic interceptor, when set and returning a non-null result, replaces that call.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class SettingsBoxFlaggedBody implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean dismissible;
    public final NullaryFunction contentSupplier;
    public final NullaryFunction actionSupplier;
    /**
     * Copied unchanged into the fourth argument of showLogoutDialog; it is separate from the
     * changedFlags value that arrives with each call.
     */
    public final int heightDp;

    public SettingsBoxFlaggedBody(boolean dismissible, NullaryFunction contentSupplier, NullaryFunction actionSupplier, int heightDp) {
        this.dismissible = dismissible;
        this.contentSupplier = contentSupplier;
        this.actionSupplier = actionSupplier;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
            if (result != null) {
                return result.objValue;
            }
        }
        // Casting happens here, so a composer or flags object of the wrong type surfaces as
        // ClassCastException rather than inside the dialog code.
        return LogoutDialogKt.showLogoutDialog(this.dismissible, this.contentSupplier, this.actionSupplier, this.heightDp, (Composer) composer, (Integer) changedFlags);
    }
}
