/*
 * Keeps one PaneScaffoldMotionDataProvider. Each call with an Integer passes the provider and that
 * Integer to PaneMotionKt.m and returns the result.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class g1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PaneScaffoldMotionDataProvider a;

    public g1_2(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider) {
        this.a = paneScaffoldMotionDataProvider;
    }

    @Override
    public final Object invoke(Object num) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, num);
            if (result != null) {
                return result.objValue;
            }
        }
        // A null argument survives the Integer cast, while any non-Integer object throws
        // ClassCastException before PaneMotionKt.m runs.
        return PaneMotionKt.m(this.a, (Integer) num);
    }
}
