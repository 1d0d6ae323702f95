/*
 * Wraps a CombinedClickableNode as a no-argument function whose invoke returns
 * CombinedClickableNode.d applied to that node, unless the static $ic hook gives a non-null
 * result.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class q0_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final CombinedClickableNode a;

    public q0_2(CombinedClickableNode node) {
        this.a = node;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // The node comes from a final field, so each instance always targets the node it was built
        // with.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? CombinedClickableNode.d(this.a) : invokeV.objValue;
    }
}
