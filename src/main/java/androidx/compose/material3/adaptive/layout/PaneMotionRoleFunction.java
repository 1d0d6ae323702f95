/*
 * Captures a motion data provider together with a pane role and, given an Integer per call,
 * forwards all three to PaneMotionKt.n.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneMotionRoleFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PaneScaffoldMotionDataProvider motionDataProvider;
    /**
     * Lets the same provider be queried for one particular role. Two instances with different
     * roles can share the provider but differ in this field.
     */
    public final PaneScaffoldRole role;

    public PaneMotionRoleFunction(PaneScaffoldMotionDataProvider paneScaffoldMotionDataProvider, PaneScaffoldRole paneScaffoldRole) {
        this.motionDataProvider = paneScaffoldMotionDataProvider;
        this.role = paneScaffoldRole;
    }

    @Override
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result is returned instead of calling PaneMotionKt.n.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return PaneMotionKt.n(this.motionDataProvider, this.role, (Integer) obj);
    }
}
