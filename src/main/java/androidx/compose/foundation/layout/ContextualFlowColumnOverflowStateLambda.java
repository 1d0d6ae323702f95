/*
 * Exposes ContextualFlowColumnOverflow.Companion.a as a one-argument function, with content fixed
 * at construction and the overflow state supplied per call.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class ContextualFlowColumnOverflowStateLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction content;

    public ContextualFlowColumnOverflowStateLambda(TernaryFunction content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object state) {
        Interceptable interceptable = $ic;
        // An interceptor that returns null leaves the call to a untouched; a non-null result is
        // returned instead.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, state);
            if (result != null) {
                return result.objValue;
            }
        }
        // Content goes first and the cast state second, in the order a takes them.
        return ((ContextualFlowColumnOverflow.Companion)null).a(content, (FlowLayoutOverflowState) state);
    }
}
