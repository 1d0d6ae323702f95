/*
 * Binds a measured line provider and a measured item provider as a one-argument function that
 * passes each index, with both, to LazyGridMeasureKt.d, unless the static interceptor answers
 * first.
 */
package androidx.compose.foundation.lazy.grid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class y_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyGridMeasuredLineProvider a;
    public final LazyGridMeasuredItemProvider b;

    @Override
    public final Object invoke(Object index) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, index)) != null) {
            return invokeL.objValue;
        }
        // Argument order is line provider, item provider, then index; the Integer cast throws on
        // any other type.
        return LazyGridMeasureKt.d(a, b, (Integer) index);
    }

    public y_2(LazyGridMeasuredLineProvider lazyGridMeasuredLineProvider, LazyGridMeasuredItemProvider lazyGridMeasuredItemProvider) {
        this.a = lazyGridMeasuredLineProvider;
        this.b = lazyGridMeasuredItemProvider;
    }
}
