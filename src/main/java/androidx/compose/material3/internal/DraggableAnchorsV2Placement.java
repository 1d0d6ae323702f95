/*
 * Captures a MeasureScope, a DraggableAnchorsNodeV2 and a Placeable as a one-argument placement
 * callback. Each call casts its argument to Placeable.PlacementScope and passes it, after the
 * three captured objects, to DraggableAnchorsNodeV2.b, unless an installed interceptor answers
 * first.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DraggableAnchorsV2Placement implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable placeable;
    public final MeasureScope scope;
    /**
     * Held by reference, so whatever the node holds when the callback runs is what the delegate
     * works with.
     */
    public final DraggableAnchorsNodeV2 node;

    /**
     * The order scope, node, placeable is reused unchanged in the delegate call, and the runtime
     * PlacementScope is appended as the fourth argument.
     */
    public DraggableAnchorsV2Placement(MeasureScope scope, DraggableAnchorsNodeV2 node, Placeable placeable) {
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
        return DraggableAnchorsNodeV2.b(this.scope, this.node, this.placeable, (Placeable.PlacementScope) obj);
    }
}
