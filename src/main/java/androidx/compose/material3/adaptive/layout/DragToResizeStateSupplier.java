/*
 * Captures a DragToResizeState together with one DragToResizeState.State value. When invoked, it
 * returns DragToResizeStateKt.c of the two, consulting the interceptor first.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class DragToResizeStateSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DragToResizeState dragToResizeState;
    /**
     * Fixed per instance, so producing a result for a different State takes a separate supplier.
     */
    public final DragToResizeState.State state;
    
    public DragToResizeStateSupplier(DragToResizeState dragToResizeState, DragToResizeState.State state) {
        super();
        this.dragToResizeState = dragToResizeState;
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        if ($ic != null) {
            // The hook receives only this object, and the captured state and value are reachable
            // through it.
            InterceptResult $result = $ic.invokeV(1048576, this);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return DragToResizeStateKt.c(this.dragToResizeState, this.state);
    }
}
