/*
 * Wraps the no-argument DragGestureDetectorKt.n as a NullaryFunction that captures no state, so
 * any instance behaves the same. invoke returns n's result unless the interceptor answers first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class i0_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public i0_2() {
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return result.objValue;
        }
        // The interceptor is handed only this, since there is no argument, and a null result falls
        // through to this direct call.
        return DragGestureDetectorKt.n();
    }
}
