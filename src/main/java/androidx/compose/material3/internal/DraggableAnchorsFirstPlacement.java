/*
 * Captures a Placeable and two float values, startAnchor and endAnchor, and serves as a
 * one-argument placement callback. The argument is cast to Placeable.PlacementScope and, together
 * with the captured values, handed to DraggableAnchorsNode.a, unless an installed interceptor
 * returns a result first.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DraggableAnchorsFirstPlacement implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The floats are copied in at construction, so this callback keeps using the values it was
     * built with even if their source changes.
     */
    public final float endAnchor;
    public final Placeable placeable;
    public final float startAnchor;

    /**
     * The parameters placeable, startAnchor, endAnchor are passed to the delegate in the same
     * order, with the scope appended last.
     */
    public DraggableAnchorsFirstPlacement(Placeable placeable, float startAnchor, float endAnchor) {
        this.placeable = placeable;
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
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
        // Any argument other than a Placeable.PlacementScope throws ClassCastException here.
        return DraggableAnchorsNode.a(this.placeable, this.startAnchor, this.endAnchor, (Placeable.PlacementScope) obj);
    }
}
