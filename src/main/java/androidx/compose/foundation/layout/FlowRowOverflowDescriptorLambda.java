/*
 * Exposes FlowRowOverflow.Companion.d as a one-argument function. Content is bound at construction
 * and the overflow state arrives with each call.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class FlowRowOverflowDescriptorLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction content;

    public FlowRowOverflowDescriptorLambda(TernaryFunction content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object state) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned instead of calling d.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, state);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument is cast to FlowLayoutOverflowState; another type throws ClassCastException,
        // while null passes through to d.
        return ((FlowRowOverflow.Companion) null).d(content, (FlowLayoutOverflowState) state);
    }
}
