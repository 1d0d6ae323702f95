/*
 * Binds an InsetsConsumingModifierNode to a one-argument function: each invoke passes that node
 * and the argument, cast to TraversableNode, to InsetsConsumingModifierNode.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.node.TraversableNode;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class c2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The node fixed at construction is passed alongside every argument the caller supplies.
     */
    public final InsetsConsumingModifierNode a;
    public c2_2(InsetsConsumingModifierNode a) {
        super();
        this.a = a;
        }
    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object o) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be a TraversableNode or null; other types fail the cast.
        return InsetsConsumingModifierNode.b(this.a, (TraversableNode) o);
        }
    }
