/*
 * A stateless one-argument function: it casts its argument to List and returns LazyListState.a of
 * it. The static Interceptable hook is checked first. With no instance fields, any one instance
 * behaves like every other.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class LazyListStateListMapper implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object argument) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, argument);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-List argument throws ClassCastException here; null is passed through.
        return LazyListState.a((List) argument);
    }
}
