/*
 * Unary callback holding a SeekableTransitionState. invoke casts its argument to Long and returns
 * SeekableTransitionState.c of the state and that Long, unless the static hook answers first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class t_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SeekableTransitionState seekableState;

    public t_2(SeekableTransitionState seekableTransitionState) {
        this.seekableState = seekableTransitionState;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Same shape as the u_2 callback except that it calls c rather than b; a non-Long argument
        // throws ClassCastException.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? SeekableTransitionState.c(this.seekableState, (Long) obj) : invokeL.objValue;
    }
}
