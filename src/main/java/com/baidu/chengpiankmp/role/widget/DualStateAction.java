/*
 * Captures two MutableState holders and, on each invoke, passes them in that order to
 * RoleChatInputLayoutKt.handleSend, returning its result. The static Interceptable is consulted
 * first and can replace that result.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class DualStateAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MutableState firstState;

    public final MutableState secondState;

    public DualStateAction(MutableState firstState, MutableState secondState) {
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // A null interceptable, or a null InterceptResult from it, lets handleSend run. Any
        // non-null result returns its objValue instead.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.handleSend(this.firstState, this.secondState) : result.objValue;
    }
}
