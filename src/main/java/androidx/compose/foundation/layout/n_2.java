/*
 * Captures a Placeable, its Measurable, the MeasureScope, two ints and a BoxMeasurePolicy, then on
 * invoke passes all six plus the incoming Placeable.PlacementScope to BoxMeasurePolicy.b. The
 * captured values are fixed at construction, so only the scope changes between calls.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BoxMeasurePolicy f;
    public final int d;
    public final int e;
    public final Measurable b;
    public final MeasureScope c;
    public final Placeable a;

    /**
     * Constructor parameter order differs from field declaration order; each value lands in the
     * field named by its position, a through f.
     */
    public n_2(Placeable placeable, Measurable measurable, MeasureScope scope, int offsetX, int offsetY, BoxMeasurePolicy policy) {
        this.a = placeable;
        this.b = measurable;
        this.c = scope;
        this.d = offsetX;
        this.e = offsetY;
        this.f = policy;
    }

    @Override
    public final Object invoke(Object arg) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg);
            if (result != null) {
                return result.objValue;
            }
        }
        // Arguments go out in field order a to f, then the cast scope.
        return BoxMeasurePolicy.b(this.a, this.b, this.c, this.d, this.e, this.f, (Placeable.PlacementScope) arg);
    }
}
