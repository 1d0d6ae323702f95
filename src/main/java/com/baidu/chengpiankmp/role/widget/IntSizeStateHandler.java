/*
 * Adapts a one-argument callback that receives a size. It passes the captured MutableState and the
 * incoming value to RoleChatInputLayoutKt.handleSizeChanged.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class IntSizeStateHandler implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MutableState state;

    public IntSizeStateHandler(MutableState state) {
        this.state = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object size) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The argument is cast to IntSize only when the static hook returns no result. A value of
        // any other type throws ClassCastException, so the caller must pass IntSize.
        return (interceptable == null || (result = interceptable.invokeL(1048576, this, size)) == null) ? RoleChatInputLayoutKt.handleSizeChanged(this.state, (IntSize) size) : result.objValue;
    }
}
