/*
 * Wraps one NullaryFunction so that invoking this object calls
 * RoleChatInputLayoutKt.runClickAction with it. The static Interceptable can return a result
 * first.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class NestedActionThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NullaryFunction action;

    public NestedActionThunk(NullaryFunction action) {
        this.action = action;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The action is passed to runClickAction rather than run directly, so any work around the
        // wrapped call is decided there.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.runClickAction(this.action) : result.objValue;
    }
}
