/*
 * Holds a single int and forwards it, with the call-time composer and flags, to
 * RoleChatInputLayoutKt.renderIndexedItem.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class IndexedComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final int changed;

    public IndexedComposable(int changed) {
        this.changed = changed;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // renderIndexedItem receives no object state, only the captured int. Every other input
        // comes from the two call arguments, cast to Composer and Integer after the static hook
        // declines.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputLayoutKt.renderIndexedItem(this.changed, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
