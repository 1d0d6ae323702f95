/*
 * Adapts FlowColumnOverflow.Companion.d into a one-argument function, with content bound at
 * construction and the overflow state passed on each call.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class FlowColumnOverflowDescriptorLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction content;

    public FlowColumnOverflowDescriptorLambda(TernaryFunction content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object state) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned directly and d is skipped.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, state);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be a FlowLayoutOverflowState or null to pass the cast.
        return ((FlowColumnOverflow.Companion) null).d(content, (FlowLayoutOverflowState) state);
    }
}
