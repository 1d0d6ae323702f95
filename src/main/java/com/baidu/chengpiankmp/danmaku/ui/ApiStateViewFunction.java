/*
 * Captures a mapper, a DanmakuApi and a MutableState. On each call it hands all three, plus the
 * incoming panel controller, to DanmakuViewKt.bindPanelState and returns what that returns.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.MutableState;

import com.baidu.chengpiankmp.danmaku.network.DanmakuApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.UnaryFunction;

public final class ApiStateViewFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DanmakuApi api;
    /**
     * The same MutableState reference is passed on every call, so any change the delegate makes
     * through it is seen by every other holder of that state.
     */
    public final MutableState state;
    public final UnaryFunction mapper;

    /**
     * The parameters arrive in the same order the delegate takes them: mapper, api, state.
     */
    public ApiStateViewFunction(UnaryFunction mapper, DanmakuApi api, MutableState state) {
        this.mapper = mapper;
        this.api = api;
        this.state = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, view);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The argument must be a DanmakuPanelController; any other type fails the cast with
        // ClassCastException.
        return DanmakuViewKt.bindPanelState(this.mapper, this.api, this.state, (DanmakuPanelController) view);
    }
}
