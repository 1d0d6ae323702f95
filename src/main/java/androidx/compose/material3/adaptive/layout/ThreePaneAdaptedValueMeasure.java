/*
 * Fixes one PaneAdaptedValue and, given another, returns ThreePaneContentMeasurePolicy.a of the
 * captured value and the argument, in that order.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ThreePaneAdaptedValueMeasure implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PaneAdaptedValue paneValue;
    
    public ThreePaneAdaptedValueMeasure(PaneAdaptedValue paneValue) {
        super();
        this.paneValue = paneValue;
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        // Argument order matters here. The captured value goes first and the incoming one second,
        // so swapping them would change what a receives.
        return ThreePaneContentMeasurePolicy.a(this.paneValue, (PaneAdaptedValue)p1);
    }
}
