/*
 * Stateless two-argument function that forwards a span scope and an index to
 * LazyGridIntervalContent.j, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n_2 implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object p0, Object p1) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p0, p1)) != null) {
            return invokeLL.objValue;
        }
        // Both casts throw ClassCastException on an argument of another type, before j is reached.
        return LazyGridIntervalContent.j((LazyGridItemSpanScope) p0, (Integer) p1);
    }
}
