/*
 * Stateless one-argument function. It casts its input to TraversableNode and returns whatever
 * ChildSemanticsNode.b returns for it, unless an installed interceptor answers first with a
 * non-null InterceptResult.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.node.TraversableNode;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChildSemanticsNodeFilter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object node) {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, node);
            if (result != null) {
                // An interceptor result short-circuits the call, so ChildSemanticsNode.b never
                // sees the node.
                return result.objValue;
            }
        }
        return ChildSemanticsNode.b((TraversableNode) node);
    }
}
