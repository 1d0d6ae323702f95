/*
 * Exposes AnchoredDraggableState.d as a one-argument function. The argument goes through uncast,
 * after the interceptor has had the first chance to answer.
 */
package androidx.compose.material3.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnchoredDraggableDragBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object it) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, it);
            if (result != null) {
                return result.objValue;
            }
        }
        // No null or type check happens here, so such checks belong to the target method.
        return AnchoredDraggableState.d(it);
    }
}
