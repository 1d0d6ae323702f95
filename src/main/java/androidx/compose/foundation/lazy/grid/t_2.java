/*
 * Binds a span layout provider and a measured line provider as a one-argument function that passes
 * each index, with both, to the static a of the measure policy lambda class, unless the static
 * interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class t_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyGridSpanLayoutProvider a;
    public final LazyGridKt$rememberLazyGridMeasurePolicy$1$1$measuredLineProvider$1 b;

    @Override
    public final Object invoke(Object index) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, index)) != null) {
            return invokeL.objValue;
        }
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.a(a, b, (Integer) index);
    }

    /**
     * Both references are stored as given; invoke passes them in this order, span provider first.
     */
    public t_2(LazyGridSpanLayoutProvider lazyGridSpanLayoutProvider, LazyGridKt$rememberLazyGridMeasurePolicy$1$1$measuredLineProvider$1 measuredLineProvider) {
        this.a = lazyGridSpanLayoutProvider;
        this.b = measuredLineProvider;
    }
}
