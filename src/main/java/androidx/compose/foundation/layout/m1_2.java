/*
 * Two-argument function object that binds a FlowMeasureLazyPolicy, an int index and a
 * FlowLineInfo, then on invoke passes them with the caller's Composer and Integer to
 * FlowMeasureLazyPolicy.f.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m1_2 implements z50.p_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int b;
    public final FlowLineInfo c;
    public final FlowMeasureLazyPolicy a;

    /**
     * Arguments are stored in fields a, b and c in that order, and invoke reads them back in the
     * same order.
     */
    public m1_2(FlowMeasureLazyPolicy policy, int index, FlowLineInfo lineInfo) {
        this.a = policy;
        this.b = index;
        this.c = lineInfo;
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
        // Both incoming arguments are cast, so wrong types throw ClassCastException.
        return FlowMeasureLazyPolicy.f(this.a, this.b, this.c, (Composer) arg1, (Integer) arg2);
    }
}
