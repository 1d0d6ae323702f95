/*
 * Binds two no-argument functions into a three-argument callback. The callback receives a box
 * scope, a composer and a flags object and forwards everything to
 * LogoutDialogKt.showCommonSimpleDialog. The static $ic interceptor is consulted first, and only a
 * null interceptor or a null result from it lets the delegate run.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

public final class SettingsBoxContent implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NullaryFunction contentSupplier;
    public final NullaryFunction actionSupplier;

    public SettingsBoxContent(NullaryFunction contentSupplier, NullaryFunction actionSupplier) {
        this.contentSupplier = contentSupplier;
        this.actionSupplier = actionSupplier;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, scope, composer, changedFlags);
            if (result != null) {
                return result.objValue;
            }
        }
        // The two captured suppliers come first, then the three call arguments cast to BoxScope,
        // Composer and Integer; a mismatched type throws ClassCastException.
        return LogoutDialogKt.showCommonSimpleDialog(this.contentSupplier, this.actionSupplier, (BoxScope) scope, (Composer) composer, (Integer) changedFlags);
    }
}
