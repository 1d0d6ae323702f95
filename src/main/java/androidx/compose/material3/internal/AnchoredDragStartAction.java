/*
 * Wraps an AnchoredDraggableState as a no-argument function. Each call passes the state to
 * AnchoredDraggableState$anchoredDrag$2.a and returns its result, unless an installed interceptor
 * answers first with a non-null InterceptResult.
 */
package androidx.compose.material3.internal;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnchoredDragStartAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and final, so every invocation of one instance works on the same
     * state object.
     */
    public final AnchoredDraggableState state;

    public AnchoredDragStartAction(AnchoredDraggableState state) {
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
        return AnchoredDraggableState$anchoredDrag$2.a(this.state);
    }
}
