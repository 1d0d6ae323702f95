/*
 * Wraps an AnchoredDraggableState as a no-argument function. Each call forwards the state to
 * AnchoredDraggableState.f and returns its result, unless an installed interceptor answers first.
 */
package androidx.compose.material3.internal;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnchoredStateSecondAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured once, so every call made through this instance uses the same state object.
     */
    public final AnchoredDraggableState state;

    public AnchoredStateSecondAction(AnchoredDraggableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // Returning here skips the delegate entirely. A null result from the interceptor
                // falls through to it instead.
                return result.objValue;
            }
        }
        return AnchoredDraggableState.f(this.state);
    }
}
