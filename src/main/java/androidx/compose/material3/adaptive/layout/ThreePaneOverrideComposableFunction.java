/*
 * Holds a three-pane override scope and, as a two-argument function, passes it to
 * DefaultThreePaneScaffoldOverride.a with the Composer and Integer supplied by the caller.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ThreePaneOverrideComposableFunction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * One scope per instance, reused for every call of this function.
     */
    public final ThreePaneScaffoldOverrideScope overrideScope;

    public ThreePaneOverrideComposableFunction(ThreePaneScaffoldOverrideScope threePaneScaffoldOverrideScope) {
        this.overrideScope = threePaneScaffoldOverrideScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // Arguments are cast in arrival order, first to Composer, then to Integer; the wrong types
        // throw ClassCastException.
        return DefaultThreePaneScaffoldOverride.a(this.overrideScope, (Composer) obj, (Integer) obj2);
    }
}
