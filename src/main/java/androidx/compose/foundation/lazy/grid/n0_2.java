/*
 * Stateless one-argument function that casts its argument to Integer and returns LazyGridStateKt.d
 * of it, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n0_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object p0) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
            return invokeL.objValue;
        }
        // A non-Integer argument throws ClassCastException; null passes the cast.
        return LazyGridStateKt.d((Integer) p0);
    }
}
