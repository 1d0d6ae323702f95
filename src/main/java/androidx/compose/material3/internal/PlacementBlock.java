/*
 * Captures a placeable and a horizontal offset when it is built. Each invoke hands them, with the
 * PlacementScope argument, to AccessibilityUtilKt.e, turning a layout step into a reusable
 * one-argument function.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PlacementBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable placeable;
    /**
     * The offset is passed on unchanged, with no sign or bounds check here. A negative value
     * reaches the helper as given.
     */
    public final int xOffset;

    public PlacementBlock(Placeable placeable, int xOffset) {
        this.placeable = placeable;
        this.xOffset = xOffset;
    }

    @Override
    public final Object invoke(Object $this$layout) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$layout);
            if (result != null) {
                return result.objValue;
            }
        }
        // The layout receiver must be a Placeable.PlacementScope, or the cast throws
        // ClassCastException.
        return AccessibilityUtilKt.e(this.placeable, this.xOffset, (Placeable.PlacementScope) $this$layout);
    }
}
