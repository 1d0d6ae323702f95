/*
 * Maps a PaneAdaptedValue through ThreePaneContentMeasurePolicy.d and returns the result. It has
 * the same shape as ThreePaneAdaptedValueSelector but delegates to d rather than c.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ThreePanePaneValueMapper implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    
    public ThreePanePaneValueMapper() {
        super();
    }
    
    @Override
    public final Object invoke(Object p1) {
        // The interceptor is asked first with this object and the argument, and only a non-null
        // result skips d.
        if ($ic != null) {
            InterceptResult $result = $ic.invokeL(1048576, this, p1);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return ThreePaneContentMeasurePolicy.d((PaneAdaptedValue)p1);
    }
}
