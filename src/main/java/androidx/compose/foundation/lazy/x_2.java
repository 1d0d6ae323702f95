/*
 * A stateless one-argument function that casts its argument to Integer and returns LazyListScope.c
 * of it, unless the static interceptor supplies a non-null result.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class x_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // A null argument passes the cast; a non-Integer one throws ClassCastException.
        return LazyListScope.c((Integer) obj);
    }
}
