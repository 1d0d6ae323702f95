/*
 * Exposes LazyListState.b as a two-argument function of a SaverScope and a LazyListState, casting
 * each argument and returning whatever that method returns; it holds no state of its own.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class z_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        // When set, the interceptor is asked first, and its non-null result wins over the normal
        // call.
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        return LazyListState.b((SaverScope) obj, (LazyListState) obj2);
    }
}
