/*
 * Binds a FlowMeasureLazyPolicy and, on each two-argument invoke, hands it the
 * SubcomposeMeasureScope and Constraints it receives to FlowMeasureLazyPolicy.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n1_2 implements z50.p_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only captured state; the same policy instance serves every invoke.
     */
    public final FlowMeasureLazyPolicy a;

    public n1_2(FlowMeasureLazyPolicy policy) {
        this.a = policy;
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
        // Argument order matters: arg1 must be the SubcomposeMeasureScope and arg2 the
        // Constraints, or the casts fail.
        return FlowMeasureLazyPolicy.b(this.a, (SubcomposeMeasureScope) arg1, (Constraints) arg2);
    }
}
