/*
 * Wraps a one-argument function block. On invoke it passes the block, with the argument cast to
 * TraversableNode, to GestureNodeKt.a and returns that result.
 */
package androidx.compose.foundation;

import androidx.compose.ui.node.TraversableNode;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class y0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final UnaryFunction a;

    public y0_2(UnaryFunction block) {
        this.a = block;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The static $ic hook is consulted first, and only its non-null result bypasses
        // GestureNodeKt.a.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? GestureNodeKt.a(this.a, (TraversableNode) obj) : invokeL.objValue;
    }
}
