/*
 * Captures a scaffold directive, adapt strategies, an animate flag and a Saver, then acts as a
 * one-argument function over a history list. invoke casts the list and passes it, after the four
 * captured values, to a method on DefaultThreePaneScaffoldNavigator.Companion. The same
 * configuration therefore applies to every list passed in.
 */
package androidx.compose.material3.adaptive.navigation;

import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldAdaptStrategies;
import androidx.compose.runtime.saveable.Saver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class NavigatorRestoreFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PaneScaffoldDirective directive;
    public final ThreePaneScaffoldAdaptStrategies strategies;
    /**
     * A primitive copied at construction, so every invocation passes the same flag.
     */
    public final boolean animate;
    /**
     * Held by reference and handed on unchanged with each call.
     */
    public final Saver saver;

    public NavigatorRestoreFunction(PaneScaffoldDirective directive, ThreePaneScaffoldAdaptStrategies strategies,
            boolean animate, Saver saver) {
        this.directive = directive;
        this.strategies = strategies;
        this.animate = animate;
        this.saver = saver;
    }

    @Override
    public final Object invoke(Object history) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, history);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument that is not a List throws ClassCastException at this cast; null passes it.
        return ((DefaultThreePaneScaffoldNavigator.Companion) null).a(directive, strategies, animate, saver,
                (List) history);
    }
}
