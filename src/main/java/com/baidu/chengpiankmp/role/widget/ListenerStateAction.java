/*
 * Captures a listener and three MutableState holders. Each invoke calls
 * RoleChatInputLayoutKt.onListenerClick with them in constructor order and returns that result.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ListenerStateAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final RoleChatInputListener listener;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public ListenerStateAction(RoleChatInputListener listener, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.listener = listener;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // This class has the same field layout as ListenerStateSync but calls onListenerClick.
        // Keep the two separate when changing either delegate. A non-null InterceptResult from the
        // static hook replaces the call.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.onListenerClick(this.listener, this.firstState, this.secondState, this.thirdState) : result.objValue;
    }
}
