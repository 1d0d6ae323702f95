/*
 * Defers a call on a three-pane motion data provider: invoke passes the stored provider to the
 * static ThreePaneScaffoldMotionDataProvider.a and returns its result.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ThreePaneMotionDataProviderThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor, so each invoke forwards this same instance rather than any
     * provider current at call time.
     */
    public final ThreePaneScaffoldMotionDataProvider motionDataProvider;

    public ThreePaneMotionDataProviderThunk(ThreePaneScaffoldMotionDataProvider threePaneScaffoldMotionDataProvider) {
        this.motionDataProvider = threePaneScaffoldMotionDataProvider;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // When the static hook returns non-null, ThreePaneScaffoldMotionDataProvider.a is not
            // called.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return ThreePaneScaffoldMotionDataProvider.a(this.motionDataProvider);
    }
}
