/*
 * Stateless three-argument callback, shaped like SettingsRowLeadingContent, that casts its row
 * scope, composer and flags arguments and forwards them to LogoutDialogButtons.drawConfirmText.
 * The static $ic interceptor may return a result first.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class SettingsRowTrailingContent implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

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
        // A wrong argument type throws ClassCastException here, and no captured state exists, so
        // any instance gives the same outcome for the same arguments.
        return LogoutDialogButtons.drawConfirmText((RowScope) scope, (Composer) composer, (Integer) changedFlags);
    }
}
