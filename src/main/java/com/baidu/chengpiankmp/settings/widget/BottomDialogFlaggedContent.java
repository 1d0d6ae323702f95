/*
 * Holds the same four captured values as BottomDialogFlaggedBody but forwards them, with the
 * call's composer and flags object, to BottomDialogKt.bottomDialogContent instead. The static $ic
 * interceptor is asked first, and only a null interceptor or a null result from it lets the
 * delegate run. All fields are final, so repeated invocations differ only in the composer and
 * flags passed in.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

public final class BottomDialogFlaggedContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean dismissible;
    public final NullaryFunction contentSlot;
    public final TernaryFunction actionSlot;
    /**
     * Set once in the constructor and kept separate from the per-call changedFlags value; both
     * reach the delegate as distinct arguments.
     */
    public final int changed;

    public BottomDialogFlaggedContent(boolean dismissible, NullaryFunction contentSlot, TernaryFunction actionSlot, int changed) {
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
        // A wrong argument type fails here with ClassCastException before bottomDialogContent is
        // entered.
        return BottomDialogKt.bottomDialogContent(this.dismissible, this.contentSlot, this.actionSlot, this.changed, (Composer) composer, (Integer) changedFlags);
    }
}
