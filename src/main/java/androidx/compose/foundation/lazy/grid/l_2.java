/*
 * Wraps one captured value as a one-argument function that forwards each index to
 * LazyGridIntervalContent.i, unless the static interceptor answers first.
 */
package androidx.compose.foundation.lazy.grid;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class l_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Object a;

    @Override
    public final Object invoke(Object index) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Only a non-null interceptor result replaces the delegate call; a null $ic or a null
        // result falls through to it.
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, index)) != null) {
            return invokeL.objValue;
        }
        return LazyGridIntervalContent.i(a, (Integer) index);
    }

    public l_2(Object value) {
        this.a = value;
    }
}
