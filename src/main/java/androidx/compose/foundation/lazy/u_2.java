/*
 * Turns a LazyListMeasuredItemProvider into a one-argument function of an Integer, forwarding both
 * to LazyListMeasureKt.b. The static interceptor is checked before each call, and its non-null
 * result is returned in place of that call.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class u_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyListMeasuredItemProvider measuredItemProvider;

    public u_2(LazyListMeasuredItemProvider lazyListMeasuredItemProvider) {
        this.measuredItemProvider = lazyListMeasuredItemProvider;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // The argument must be an Integer; any other type throws ClassCastException here.
        return LazyListMeasureKt.b(this.measuredItemProvider, (Integer) obj);
    }
}
