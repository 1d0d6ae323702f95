/*
 * Exposes AnchoredDraggableState.b as a one-argument function. Invoke passes its argument through
 * without a cast, so any type check happens inside that method.
 */
package androidx.compose.material3.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnchoredDraggableBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object velocity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor receives this instance and the raw argument. When it returns null,
            // the static method is used.
            InterceptResult result = interceptable.invokeL(1048576, this, velocity);
            if (result != null) {
                return result.objValue;
            }
        }
        return AnchoredDraggableState.b(velocity);
    }
}
