/*
 * Applies semantics for one DragToResizeState. invoke() casts its argument to
 * DelegableSemanticsPropertyReceiver and passes it, with the captured state, to
 * DragToResizeStateKt.a, returning that result.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.material3.adaptive.layout.internal.DelegableSemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class DragToResizeSemanticsAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DragToResizeState dragToResizeState;
    
    public DragToResizeSemanticsAction(DragToResizeState dragToResizeState) {
        super();
        this.dragToResizeState = dragToResizeState;
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        // The expected receiver is DelegableSemanticsPropertyReceiver, not the plain
        // SemanticsPropertyReceiver used by other actions, and any object not of that type fails
        // the cast.
        return DragToResizeStateKt.a(this.dragToResizeState, (DelegableSemanticsPropertyReceiver)p1);
    }
}
