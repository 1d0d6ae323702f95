/*
 * Captures a GridTrackSizes and a ResolvedGridItemIndicesResult and works as a placement callback,
 * passing both with the Placeable.PlacementScope it receives to GridMeasurePolicy.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class b2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final GridTrackSizes a;
    /**
     * Kept alongside the track sizes so that both values computed before placement reach the
     * delegate together.
     */
    public final ResolvedGridItemIndicesResult b;
    public b2_2(GridTrackSizes a, ResolvedGridItemIndicesResult b) {
        super();
        this.a = a;
        this.b = b;
        }
    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object o) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-null interceptor result skips this call, so no placement runs through the delegate
        // in that case.
        return GridMeasurePolicy.a(this.a, this.b, (Placeable.PlacementScope) o);
        }
    }
