/*
 * Wraps one UnaryFunction so that each String passed in goes, with that function, to
 * DanmakuItemKt.hasTokenBridge, whose result is returned.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.UnaryFunction;

public final class StringLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same function is passed on every call; this class never invokes it itself.
     */
    public final UnaryFunction source;

    public StringLambda(UnaryFunction source) {
        this.source = source;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object input) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, input);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // A non-String argument throws ClassCastException before the delegate runs.
        return DanmakuItemKt.hasTokenBridge(this.source, (String) input);
    }
}
