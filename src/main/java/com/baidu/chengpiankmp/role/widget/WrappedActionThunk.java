/*
 * Wraps a NullaryFunction and, on invoke, passes it to RoleChatInputPartsKt.invokeUnitAction,
 * returning that call's result.
 */
package com.baidu.chengpiankmp.role.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class WrappedActionThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NullaryFunction action;

    public WrappedActionThunk(NullaryFunction action) {
        this.action = action;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Unlike the other two single-action wrappers, the delegate here lives in
        // RoleChatInputPartsKt. The static hook's non-null result still takes precedence.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputPartsKt.invokeUnitAction(this.action) : result.objValue;
    }
}
