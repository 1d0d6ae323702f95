/*
 * Binds an AnimateBoundsNode, a target IntRect and a Placeable into a UnaryFunction that takes a
 * Placeable.PlacementScope. invoke() casts its argument and hands all four values to
 * AnimateBoundsNode.a. When the interceptor is set, it is tried first through invokeL with the
 * same argument.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.IntRect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnimateBoundsPlacement implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final IntRect bounds;
    public final AnimateBoundsNode node;
    public final Placeable placeable;
    
    public AnimateBoundsPlacement(AnimateBoundsNode node, IntRect bounds, Placeable placeable) {
        super();
        this.node = node;
        this.bounds = bounds;
        this.placeable = placeable;
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        // The cast throws ClassCastException if the argument is not a PlacementScope, while a null
        // argument passes the cast unchanged.
        return AnimateBoundsNode.a(this.node, this.bounds, this.placeable, (Placeable.PlacementScope)p1);
    }
}
