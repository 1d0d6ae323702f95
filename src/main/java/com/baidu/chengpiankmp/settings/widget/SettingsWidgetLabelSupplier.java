/*
 * Turns a stored supplier into a no-argument function that returns
 * CommonSimpleDialog.invokeDismissAction applied to that supplier. The static $ic interceptor may
 * answer first.
 */
package com.baidu.chengpiankmp.settings.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SettingsWidgetLabelSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same reference is reused on every invoke, and the class keeps no other state.
     */
    public final NullaryFunction labelSupplier;

    public SettingsWidgetLabelSupplier(NullaryFunction labelSupplier) {
        this.labelSupplier = labelSupplier;
    }

    @Override
    public final Object invoke() {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return CommonSimpleDialog.invokeDismissAction(this.labelSupplier);
    }
}
