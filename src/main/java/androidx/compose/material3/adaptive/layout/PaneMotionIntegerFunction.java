/*
 * Binds a motion data provider into a one-argument function that casts its input to Integer and
 * forwards the provider and value to PaneMotionKt.j.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneMotionIntegerFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same provider is passed on every call, and the function keeps no other state.
     */
    public final PaneScaffoldMotionDataProvider motionDataProvider;

    public PaneMotionIntegerFunction(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider) {
        this.motionDataProvider = paneScaffoldMotionDataProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // An argument that is not an Integer throws ClassCastException before PaneMotionKt.j is
        // reached.
        return PaneMotionKt.j(this.motionDataProvider, (Integer) obj);
    }
}
