/*
 * Binds an InsetsConsumingModifierNode to a one-argument function over TraversableNode. invoke
 * lets the static Interceptable hook answer first. Otherwise it calls
 * InsetsConsumingModifierNode.a with the stored node and the cast argument.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.node.TraversableNode;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class InsetsConsumingTraversalAdapter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final InsetsConsumingModifierNode node;

    public InsetsConsumingTraversalAdapter(InsetsConsumingModifierNode insetsConsumingModifierNode) {
        this.node = insetsConsumingModifierNode;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // Any argument that is neither a TraversableNode nor null fails the cast; the object
        // returned is whatever a yields.
        return InsetsConsumingModifierNode.a(this.node, (TraversableNode) obj);
    }
}
