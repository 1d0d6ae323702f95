/*
 * Wraps an AnchoredDraggableState in a no-argument function object. Unless an installed
 * interceptor supplies a result first, each call hands the captured state to
 * AnchoredDraggableState$anchoredDrag$4.a and returns whatever that returns.
 */
package androidx.compose.material3.internal;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnchoredDragEndAction implements NullaryFunction {
    /**
     * Static, so one interceptor, once set, applies to every instance of this class.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AnchoredDraggableState state;

    public AnchoredDragEndAction(AnchoredDraggableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A null InterceptResult means the interceptor did not handle the call, so control
            // falls through to the normal delegate below.
            if (result != null) {
                return result.objValue;
            }
        }
        return AnchoredDraggableState$anchoredDrag$4.a(this.state);
    }
}
