/*
 * Holds one MutableState and, on each call, passes it with the call-time composer and flags to
 * RoleChatInputLayoutKt.renderLeadingPart.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class StateComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MutableState state;

    public StateComposable(MutableState state) {
        this.state = state;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult from the static hook is returned in place of
        // renderLeadingPart's result. Otherwise the composer and flags are cast before the call.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputLayoutKt.renderLeadingPart(this.state, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
