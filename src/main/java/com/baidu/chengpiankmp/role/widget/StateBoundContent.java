/*
 * Pairs a MutableState with a read-only State and, on each call, passes both plus the composer and
 * flags to RoleChatInputLayoutKt.ChatInputBridge.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class StateBoundContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MutableState mutableState;

    public final State state;

    public StateBoundContent(MutableState mutableState, State state) {
        this.mutableState = mutableState;
        this.state = state;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Both holders are forwarded as references, so ChatInputBridge reads their current values.
        // The call runs only when the static hook yields no non-null result, and the composer and
        // flags must be Composer and Integer.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputLayoutKt.ChatInputBridge(this.mutableState, this.state, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
