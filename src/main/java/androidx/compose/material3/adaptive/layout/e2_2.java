/*
 * Stores a long, a ThreePaneContentMeasurePolicy, a MeasureScope and five Measurable values when
 * built. On invoke it passes all eight, followed by the argument cast to Placeable.PlacementScope,
 * to the static ThreePaneContentMeasurePolicy.b and returns that call's result. Every field is
 * final and set only in the constructor, so each invoke reuses the same values.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class e2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final long a;
    public final ThreePaneContentMeasurePolicy b;
    public final MeasureScope c;
    public final Measurable d;
    public final Measurable e;
    public final Measurable f;
    public final Measurable g;
    public final Measurable h;

    public e2_2(long j, ThreePaneContentMeasurePolicy threePaneContentMeasurePolicy, MeasureScope measureScope, Measurable measurable, Measurable measurable2, Measurable measurable3, Measurable measurable4, Measurable measurable5) {
        this.a = j;
        this.b = threePaneContentMeasurePolicy;
        this.c = measureScope;
        this.d = measurable;
        this.e = measurable2;
        this.f = measurable3;
        this.g = measurable4;
        this.h = measurable5;
    }

    @Override
    public final Object invoke(Object placementScope) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
            if (result != null) {
                return result.objValue;
            }
        }
        // The five Measurable fields d to h share one type, so they go out in constructor order.
        // Swapping two constructor arguments would compile but hand the wrong child to each slot.
        // A non-PlacementScope argument throws ClassCastException before the call.
        return ThreePaneContentMeasurePolicy.b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, (Placeable.PlacementScope) placementScope);
    }
}
