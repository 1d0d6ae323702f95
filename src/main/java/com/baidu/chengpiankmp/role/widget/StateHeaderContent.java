/*
 * Holds one MutableState and, on each call, passes it with the composer and flags to
 * RoleChatInputLayoutKt.renderStateContent.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class StateHeaderContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MutableState state;

    public StateHeaderContent(MutableState state) {
        this.state = state;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // This has the same shape as StateComposable but targets renderStateContent. The static
        // hook is checked first, and the Composer and Integer casts apply only when it declines.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputLayoutKt.renderStateContent(this.state, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
