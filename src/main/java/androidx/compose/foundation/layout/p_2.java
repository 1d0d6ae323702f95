/*
 * Binds a MeasurePolicy and a z50.q_2 value, then on each two-argument invoke passes them with the
 * caller's SubcomposeMeasureScope and Constraints to BoxWithConstraintsKt.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p_2 implements z50.p_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both are final; the policy goes in a and the z50.q_2 value in b, the reverse of their
     * declaration order.
     */
    public final z50.q_2 b;
    public final MeasurePolicy a;

    public p_2(MeasurePolicy policy, z50.q_2 contentFunction) {
        this.a = policy;
        this.b = contentFunction;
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
        // arg1 is cast to SubcomposeMeasureScope and arg2 to Constraints, so callers must pass
        // them in that order.
        return BoxWithConstraintsKt.c(this.a, this.b, (SubcomposeMeasureScope) arg1, (Constraints) arg2);
    }
}
