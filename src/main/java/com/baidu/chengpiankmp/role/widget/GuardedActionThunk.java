/*
 * Wraps one NullaryFunction so that calling this object runs RoleChatInputLayoutKt.bindScope on it
 * and returns that call's result. The static Interceptable can return a result first.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class GuardedActionThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NullaryFunction action;

    public GuardedActionThunk(NullaryFunction action) {
        this.action = action;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The wrapped action is passed to bindScope, not invoked here. Whether and when it runs is
        // decided by bindScope.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.bindScope(this.action) : result.objValue;
    }
}
