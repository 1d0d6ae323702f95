/*
 * Exposes the static RowMeasurePolicy.b as a one-argument placement function. The placeables, the
 * policy, totalSize, spacing and childOffsets are captured at construction, and the placement
 * scope is taken when the function runs.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class RowPlacementLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The arrays are stored by reference, so changes made to them before the function runs are
     * seen by b.
     */
    public final Placeable[] placeables;
    public final RowMeasurePolicy policy;
    public final int totalSize;
    public final int spacing;
    public final int[] childOffsets;

    public RowPlacementLambda(Placeable[] placeables, RowMeasurePolicy policy, int totalSize, int spacing,
            int[] childOffsets) {
        this.placeables = placeables;
        this.policy = policy;
        this.totalSize = totalSize;
        this.spacing = spacing;
        this.childOffsets = childOffsets;
    }

    @Override
    public final Object invoke(Object placementScope) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
            if (result != null) {
                return result.objValue;
            }
        }
        // The scope is cast to Placeable.PlacementScope and passed last, after the five captured
        // values.
        return RowMeasurePolicy.b(placeables, policy, totalSize, spacing, childOffsets, (Placeable.PlacementScope) placementScope);
    }
}
