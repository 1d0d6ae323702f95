/*
 * Turns a stored three-argument content function into a one-argument function over
 * FlowLayoutOverflowState. invoke yields to the static Interceptable hook when the hook returns a
 * result. Otherwise it calls ContextualFlowRowOverflow.Companion.b with the content and the cast
 * state.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class ContextualFlowRowOverflowAdapter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction content;

    public ContextualFlowRowOverflowAdapter(TernaryFunction ternaryFunction) {
        this.content = ternaryFunction;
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
        // The argument must be a FlowLayoutOverflowState or null; any other type fails the cast
        // here.
        return ContextualFlowRowOverflow.Companion.b(this.content, (FlowLayoutOverflowState) obj);
    }
}
