/*
 * Wraps an AnchoredDraggableState as a no-argument function. Each call forwards the state to
 * AnchoredDraggableState.c and returns its result, unless an installed interceptor returns a
 * non-null InterceptResult first.
 */
package androidx.compose.material3.internal;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnchoredStateThirdAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set in the constructor, so one instance always refers to the same state.
     */
    public final AnchoredDraggableState state;

    public AnchoredStateThirdAction(AnchoredDraggableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // When the interceptor handles the call, its objValue becomes the function's
                // result and AnchoredDraggableState.c is not called.
                return result.objValue;
            }
        }
        return AnchoredDraggableState.c(this.state);
    }
}
