/*
 * Unary callback holding a SeekableTransitionState; invoked with a Long, it returns
 * SeekableTransitionState.b of the state and that Long, unless the static hook answers first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class u_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeekableTransitionState seekableState;

    public u_2(SeekableTransitionState seekableTransitionState) {
        this.seekableState = seekableTransitionState;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Same shape as t_2 except that it calls b instead of c; a non-Long argument throws
        // ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? SeekableTransitionState.b(this.seekableState, (Long) obj) : invokeL.objValue;
    }
}
