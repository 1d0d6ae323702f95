/*
 * Turns an AnchoredDraggableState into a no-argument function. Each call gives the captured state
 * to AnchoredDraggableState.a and returns the result, unless an installed interceptor returns a
 * non-null InterceptResult first.
 */
package androidx.compose.material3.internal;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnchoredStateFirstAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and fixed at construction, so the same state object reaches the delegate on every
     * call.
     */
    public final AnchoredDraggableState state;

    public AnchoredStateFirstAction(AnchoredDraggableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return AnchoredDraggableState.a(this.state);
    }
}
