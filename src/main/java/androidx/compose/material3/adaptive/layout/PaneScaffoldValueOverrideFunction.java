/*
 * Binds an extended pane scope into a one-argument function. Its invoke casts the argument to
 * PaneScaffoldValue and returns DefaultAnimatedPaneOverride.b for the scope and value.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneScaffoldValueOverrideFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExtendedPaneScaffoldPaneScope paneScope;

    public PaneScaffoldValueOverrideFunction(ExtendedPaneScaffoldPaneScope extendedPaneScaffoldPaneScope) {
        this.paneScope = extendedPaneScaffoldPaneScope;
    }

    @Override
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        // The static hook runs before the cast, so a hook that answers skips both the cast and the
        // forwarded call.
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return DefaultAnimatedPaneOverride.b(this.paneScope, (PaneScaffoldValue) obj);
    }
}
