/*
 * Adapts the static RulerAlignmentKt.c into a one-argument placement function. The rect rulers,
 * the rulerSide and offset integers and the measurable are bound at construction, and the
 * placement scope is supplied when the function runs.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class RectRulerPlacementLambda implements UnaryFunction  {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RectRulers rulers;
    /**
     * Both ints are stored as given and passed to c with no range check here.
     */
    public final int rulerSide;
    public final int offset;
    public final Measurable measurable;

    public RectRulerPlacementLambda(RectRulers rulers, int rulerSide, int offset, Measurable measurable) {
        this.rulers = rulers;
        this.rulerSide = rulerSide;
        this.offset = offset;
        this.measurable = measurable;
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
        // The scope comes last, after the four captured values in constructor order; a
        // non-PlacementScope argument throws ClassCastException.
        return RulerAlignmentKt.c(rulers, rulerSide, offset, measurable, (Placeable.PlacementScope) placementScope);
    }
}
