/*
 * Same capture as the provider thunk that targets method a, but invoke forwards the stored
 * provider to ThreePaneScaffoldMotionDataProvider.b instead, so the two must not be swapped.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ThreePaneMotionDataThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The captured reference is passed unchanged to the static helper on each invoke.
     */
    public final ThreePaneScaffoldMotionDataProvider motionDataProvider;

    public ThreePaneMotionDataThunk(ThreePaneScaffoldMotionDataProvider threePaneScaffoldMotionDataProvider) {
        this.motionDataProvider = threePaneScaffoldMotionDataProvider;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result bypasses method b.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return ThreePaneScaffoldMotionDataProvider.b(this.motionDataProvider);
    }
}
