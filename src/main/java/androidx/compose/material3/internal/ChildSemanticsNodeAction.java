/*
 * Binds a SemanticsPropertyReceiver to a one-argument function over tree nodes. Each call casts
 * its argument to TraversableNode and passes it, together with the captured receiver, to
 * ChildSemanticsNode.a, unless an installed interceptor returns a result first.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChildSemanticsNodeAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction, so the same receiver is paired with every node this function is
     * applied to.
     */
    public final SemanticsPropertyReceiver semanticsReceiver;

    public ChildSemanticsNodeAction(SemanticsPropertyReceiver receiver) {
        this.semanticsReceiver = receiver;
    }

    @Override
    public final Object invoke(Object node) {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, node);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument that is not a TraversableNode throws ClassCastException here. A null
        // argument is passed on as null.
        return ChildSemanticsNode.a(this.semanticsReceiver, (TraversableNode) node);
    }
}
