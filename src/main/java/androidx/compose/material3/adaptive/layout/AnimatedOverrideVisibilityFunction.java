/*
 * Captures an override scope and a pane scope so they can be supplied later to
 * DefaultAnimatedPaneOverride.d as a three-argument function. Invoke takes the visibility scope,
 * Composer and Integer from its caller and puts the two captured scopes in front of them.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class AnimatedOverrideVisibilityFunction implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AnimatedPaneOverrideScope overrideScope;
    public final ExtendedPaneScaffoldPaneScope paneScope;

    public AnimatedOverrideVisibilityFunction(AnimatedPaneOverrideScope animatedPaneOverrideScope, ExtendedPaneScaffoldPaneScope extendedPaneScaffoldPaneScope) {
        this.overrideScope = animatedPaneOverrideScope;
        this.paneScope = extendedPaneScaffoldPaneScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // When a static hook is installed and answers with a non-null result, its objValue
            // replaces the forwarded call entirely.
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, obj, obj2, obj3);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        // Argument order matters: the captured scopes come first, then the three call arguments
        // cast in the order they arrived. A wrong type throws ClassCastException here.
        return DefaultAnimatedPaneOverride.d(this.overrideScope, this.paneScope, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
