/*
 * Captures a Placeable and two ints so they can be placed later from a placement scope. invoke
 * lets the static Interceptable hook answer first. Otherwise it passes the placeable, x, y and the
 * cast Placeable.PlacementScope to InsetsPaddingModifierNode.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class InsetsPaddingPlacementAdapter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable placeable;
    public final int x;
    public final int y;

    /**
     * The first int is stored as x and the second as y, the same order in which c receives them.
     */
    public InsetsPaddingPlacementAdapter(Placeable placeable, int i, int i2) {
        this.placeable = placeable;
        this.x = i;
        this.y = i2;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        return InsetsPaddingModifierNode.c(this.placeable, this.x, this.y, (Placeable.PlacementScope) obj);
    }
}
