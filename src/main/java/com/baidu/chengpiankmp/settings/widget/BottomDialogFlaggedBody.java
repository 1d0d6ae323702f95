/*
 * Captures a dismissible flag, two function slots and an int at construction. When invoked with a
 * composer and a flags object, it forwards all six values to BottomDialogKt.bottomDialogBody. The
 * static $ic interceptor is checked first and can short-circuit the call with its own result. All
 * fields are final, so one object can be invoked repeatedly with the same captured values.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

public final class BottomDialogFlaggedBody implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean dismissible;
    public final NullaryFunction contentSlot;
    public final TernaryFunction actionSlot;
    /**
     * Fixed at construction and passed alongside, not instead of, the changedFlags argument that
     * arrives with each call.
     */
    public final int changed;

    public BottomDialogFlaggedBody(boolean dismissible, NullaryFunction contentSlot, TernaryFunction actionSlot, int changed) {
        this.dismissible = dismissible;
        this.contentSlot = contentSlot;
        this.actionSlot = actionSlot;
        this.changed = changed;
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
        // The casts throw ClassCastException if the caller passes anything but a Composer and an
        // Integer; a null reference passes both casts.
        return BottomDialogKt.bottomDialogBody(this.dismissible, this.contentSlot, this.actionSlot, this.changed, (Composer) composer, (Integer) changedFlags);
    }
}
