/*
 * Stateless three-argument callback that casts its row scope, composer and flags arguments and
 * forwards them to LogoutDialogButtons.drawCancelText. The static $ic interceptor first gets a
 * chance to return its own result.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class SettingsRowLeadingContent implements TernaryFunction {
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
        // With no captured fields, every instance behaves alike, so one instance can serve any
        // number of callers.
        return LogoutDialogButtons.drawCancelText((RowScope) scope, (Composer) composer, (Integer) changedFlags);
    }
}
