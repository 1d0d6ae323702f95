/*
 * Binds a span layout provider as a one-argument function that forwards each index with it to the
 * static c of the measure policy lambda class, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class u_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyGridSpanLayoutProvider a;

    @Override
    public final Object invoke(Object index) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, index)) != null) {
            return invokeL.objValue;
        }
        // The index must be an Integer or null; other types throw ClassCastException.
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.c(a, (Integer) index);
    }

    public u_2(LazyGridSpanLayoutProvider lazyGridSpanLayoutProvider) {
        this.a = lazyGridSpanLayoutProvider;
    }
}
