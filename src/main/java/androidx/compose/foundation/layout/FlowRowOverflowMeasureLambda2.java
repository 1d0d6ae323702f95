/*
 * Wraps FlowRowOverflow.Companion.c as a two-argument function. The overflow state and content are
 * captured at construction, and the composer and changed value come with each call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class FlowRowOverflowMeasureLambda2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Forwarded unchanged as c's first two arguments on every invocation.
     */
    public final FlowLayoutOverflowState overflowState;
    public final TernaryFunction content;

    public FlowRowOverflowMeasureLambda2(FlowLayoutOverflowState overflowState, TernaryFunction content) {
        this.overflowState = overflowState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        // The interceptor, when set, may return a non-null result that replaces the call to c.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        return ((FlowRowOverflow.Companion)null).c(overflowState, content, (Composer)composer, (Integer)changed);
    }
}
