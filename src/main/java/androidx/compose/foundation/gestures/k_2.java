/*
 * Stateless UnaryFunction that hands its argument to AnchoredDraggableState.c without any cast, so
 * any argument type reaches that method. The interceptor may answer first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class k_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public k_2() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // No cast is applied, so this line does not itself throw ClassCastException. n_2 forwards
        // to AnchoredDraggableState.b in the same way.
        return AnchoredDraggableState.c(obj);
    }
}
