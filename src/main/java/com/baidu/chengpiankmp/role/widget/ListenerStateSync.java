/*
 * Captures a listener and three MutableState holders. Each invoke passes them, in constructor
 * order, to RoleChatInputLayoutKt.syncListenerState and returns what it returns.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ListenerStateSync implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final RoleChatInputListener listener;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public ListenerStateSync(RoleChatInputListener listener, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.listener = listener;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The static Interceptable is tried first and its non-null objValue is returned if
        // present. Otherwise syncListenerState runs with the stored references, reading the
        // states' current values rather than those at construction.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.syncListenerState(this.listener, this.firstState, this.secondState, this.thirdState) : result.objValue;
    }
}
