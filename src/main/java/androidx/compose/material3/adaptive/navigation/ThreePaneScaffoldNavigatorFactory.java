/*
 * No-argument function built from a list of pane values, a scaffold directive, adapt strategies
 * and an animate flag, all captured at construction. Each invoke calls a static method of
 * ThreePaneScaffoldNavigatorKt with those four values, so every call repeats identical arguments.
 * The Titan interceptor may supply the result instead.
 */
package androidx.compose.material3.adaptive.navigation;

import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldAdaptStrategies;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.NullaryFunction;

public final class ThreePaneScaffoldNavigatorFactory implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The constructor keeps the list reference itself and makes no copy of it.
     */
    public final List paneValues;
    public final PaneScaffoldDirective directive;
    public final ThreePaneScaffoldAdaptStrategies strategies;
    public final boolean animate;

    public ThreePaneScaffoldNavigatorFactory(List paneValues, PaneScaffoldDirective directive,
            ThreePaneScaffoldAdaptStrategies strategies, boolean animate) {
        this.paneValues = paneValues;
        this.directive = directive;
        this.strategies = strategies;
        this.animate = animate;
    }

    @Override
    public final Object invoke() {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV receives only this; the four inputs stay reachable through the instance's
            // public fields.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return ThreePaneScaffoldNavigatorKt.c(paneValues, directive, strategies, animate);
    }
}
