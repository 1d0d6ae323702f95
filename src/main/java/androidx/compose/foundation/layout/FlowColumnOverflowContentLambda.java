/*
 * Wraps FlowColumnOverflow.Companion.c as a two-argument function. The overflow state and content
 * are bound at construction, and the composer and changed value are supplied on each call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class FlowColumnOverflowContentLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FlowLayoutOverflowState overflowState;
    public final TernaryFunction content;

    public FlowColumnOverflowContentLambda(FlowLayoutOverflowState overflowState, TernaryFunction content) {
        this.overflowState = overflowState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        // The delegate runs only when no interceptor is set or it returns null.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The composer and changed arguments are cast to Composer and Integer; mismatched types
        // throw ClassCastException.
        return ((FlowColumnOverflow.Companion) null).c(overflowState, content, (Composer) composer, (Integer) changed);
    }
}
