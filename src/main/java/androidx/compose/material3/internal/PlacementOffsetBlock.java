/*
 * Captures a placeable and a vertical offset at construction. Each invoke forwards them, with the
 * PlacementScope argument, to AccessibilityUtilKt.b, unless the interceptor answers first.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PlacementOffsetBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable placeable;
    /**
     * The offset is stored as an int and never adjusted here, so zero or negative values go
     * through unchanged.
     */
    public final int yOffset;

    public PlacementOffsetBlock(Placeable placeable, int yOffset) {
        this.placeable = placeable;
        this.yOffset = yOffset;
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
        // The order here is placeable, offset, scope, which matches the captured fields followed
        // by the cast receiver.
        return AccessibilityUtilKt.b(this.placeable, this.yOffset, (Placeable.PlacementScope) $this$layout);
    }
}
