/*
 * Binds a FlowMeasureLazyPolicy and a SubcomposeMeasureScope, then on each two-argument invoke
 * passes them with a Boolean and an Integer to FlowMeasureLazyPolicy.d, returning its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class q1_2 implements z50.p_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction: the policy is a and the scope b, the reverse of p1_2's field layout.
     */
    public final FlowMeasureLazyPolicy a;
    public final SubcomposeMeasureScope b;

    public q1_2(FlowMeasureLazyPolicy policy, SubcomposeMeasureScope scope) {
        this.a = policy;
        this.b = scope;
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
        // arg1 must be a Boolean and arg2 an Integer, or the casts fail.
        return FlowMeasureLazyPolicy.d(this.a, this.b, (Boolean) arg1, (Integer) arg2);
    }
}
