/*
 * Captures only a Placeable and, when called with a Placeable.PlacementScope, returns
 * AnimateBoundsNode.c for that pair. No node instance is involved, because c is reached statically
 * without one.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class AnimateBoundsPlacer implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This is the only captured state, and it is final, so the function can be invoked repeatedly
     * with different scopes.
     */
    public final Placeable placeable;
    
    public AnimateBoundsPlacer(Placeable placeable) {
        super();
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
        return AnimateBoundsNode.c(this.placeable, (Placeable.PlacementScope)p1);
    }
}
