/*
 * Wraps FlowColumnOverflow.Companion.f as a one-argument function, pairing content bound at
 * construction with the overflow state given at each call.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class FlowColumnOverflowStateLambda2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction content;

    public FlowColumnOverflowStateLambda2(TernaryFunction content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object state) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result takes the place of f's result, and f is not run.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, state);
            if (result != null) {
                return result.objValue;
            }
        }
        // Content is passed first, then the argument cast to FlowLayoutOverflowState; another type
        // throws ClassCastException.
        return ((FlowColumnOverflow.Companion) null).f(content, (FlowLayoutOverflowState) state);
    }
}
