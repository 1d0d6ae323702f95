/*
 * Stateless UnaryFunction that casts its argument to PaneAdaptedValue and returns
 * ThreePaneContentMeasurePolicy.c for it.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ThreePaneAdaptedValueSelector implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    public ThreePaneAdaptedValueSelector() {
        super();
    }
    
    @Override
    public final Object invoke(Object p1) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        // Nothing is captured, so the result depends only on the passed value and on c itself.
        return ThreePaneContentMeasurePolicy.c((PaneAdaptedValue)p1);
    }
}
