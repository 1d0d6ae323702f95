/*
 * Captures two ints and a prefetch strategy as a no-argument function whose each call returns
 * LazyGridStateKt.c applied to them, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m0_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int a;
    public final int b;
    public final LazyGridPrefetchStrategy c;

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // When $ic is set and returns non-null, its objValue is the result and the captured values
        // go unused.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return LazyGridStateKt.c(a, b, c);
    }

    public m0_2(int first, int second, LazyGridPrefetchStrategy lazyGridPrefetchStrategy) {
        this.a = first;
        this.b = second;
        this.c = lazyGridPrefetchStrategy;
    }
}
