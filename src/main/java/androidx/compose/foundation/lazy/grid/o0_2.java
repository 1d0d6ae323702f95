/*
 * Stateless one-argument function that casts its argument to Integer and returns LazyGridStateKt.b
 * of it, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class o0_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object p0) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The interceptor only takes over when it returns a non-null result.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
            return invokeL.objValue;
        }
        return LazyGridStateKt.b((Integer) p0);
    }
}
