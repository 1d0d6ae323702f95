/*
 * Binds a SubcomposeMeasureScope and a FlowMeasureLazyPolicy, then on each two-argument invoke
 * passes them with an Integer and a FlowLineInfo to FlowMeasureLazyPolicy.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p1_2 implements z50.p_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both fields are fixed at construction; the scope sits in field a, unlike q1_2 where the
     * policy is a.
     */
    public final SubcomposeMeasureScope a;
    public final FlowMeasureLazyPolicy b;

    public p1_2(SubcomposeMeasureScope scope, FlowMeasureLazyPolicy policy) {
        this.a = scope;
        this.b = policy;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, arg1, arg2);
            if (result != null) {
                return result.objValue;
            }
        }
        // arg1 must be an Integer and arg2 a FlowLineInfo; swapped arguments fail the casts.
        return FlowMeasureLazyPolicy.c(this.a, this.b, (Integer) arg1, (FlowLineInfo) arg2);
    }
}
