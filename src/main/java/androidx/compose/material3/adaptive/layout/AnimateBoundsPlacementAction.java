/*
 * Pairs an AnimateBoundsNode with a Placeable as a UnaryFunction over Placeable.PlacementScope.
 * invoke() forwards the node, the placeable and the cast scope to AnimateBoundsNode.b. Unlike
 * AnimateBoundsPlacement, it carries no IntRect.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnimateBoundsPlacementAction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AnimateBoundsNode node;
    public final Placeable placeable;
    
    public AnimateBoundsPlacementAction(AnimateBoundsNode node, Placeable placeable) {
        super();
        this.node = node;
        this.placeable = placeable;
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            // invokeL passes the argument along, so the interceptor sees the same scope the
            // delegate would.
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return AnimateBoundsNode.b(this.node, this.placeable, (Placeable.PlacementScope)p1);
    }
}
