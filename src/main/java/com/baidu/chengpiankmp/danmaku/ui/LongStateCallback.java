/*
 * A per-frame callback: it takes a Long frame value and a captured MutableIntState and returns
 * DanmakuContainerKt$DanmakuContainer$9$1.nextFrameValue for the two.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.MutableIntState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.UnaryFunction;

public final class LongStateCallback implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same mutable int holder is passed on every frame, so values the delegate stores in it
     * carry over to the next call.
     */
    public final MutableIntState intState;

    public LongStateCallback(MutableIntState intState) {
        this.intState = intState;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object frame) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, frame);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The cast is to Long, so an Integer or other boxed number throws ClassCastException
        // instead of being widened.
        return DanmakuContainerKt$DanmakuContainer$9$1.nextFrameValue(this.intState, (Long) frame);
    }
}
