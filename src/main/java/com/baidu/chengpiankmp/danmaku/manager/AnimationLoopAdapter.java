/*
 * Adapts a per-frame callback to the one-argument function form. invoke casts its argument to Long
 * and forwards it to DanmakuManager$startAnimationLoop$1.onFrame, unless the interceptor in $ic
 * returns a result first.
 */
package com.baidu.chengpiankmp.danmaku.manager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnimationLoopAdapter implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public AnimationLoopAdapter() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // A non-Long argument fails the cast with ClassCastException, while null passes the cast
        // unchanged.
        return DanmakuManager$startAnimationLoop$1.onFrame((Long) obj);
    }
}
