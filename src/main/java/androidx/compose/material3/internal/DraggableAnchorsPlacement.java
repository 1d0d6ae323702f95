/*
 * Captures a MeasureScope, a DraggableAnchorsNode and a Placeable, and acts as a one-argument
 * placement callback. Each call casts its argument to Placeable.PlacementScope and passes it after
 * the three captured objects to DraggableAnchorsNode.b, unless an installed interceptor answers
 * first.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DraggableAnchorsPlacement implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable placeable;
    public final MeasureScope scope;
    /**
     * The node reference is kept, not copied, so the delegate sees the node as it stands when the
     * callback runs, not as it was when the callback was built.
     */
    public final DraggableAnchorsNode node;

    /**
     * The constructor order scope, node, placeable matches the delegate's leading arguments. The
     * PlacementScope supplied at call time comes last.
     */
    public DraggableAnchorsPlacement(MeasureScope scope, DraggableAnchorsNode node, Placeable placeable) {
        this.scope = scope;
        this.node = node;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // Throws ClassCastException if the argument is not a Placeable.PlacementScope.
        return DraggableAnchorsNode.b(this.scope, this.node, this.placeable, (Placeable.PlacementScope) obj);
    }
}
