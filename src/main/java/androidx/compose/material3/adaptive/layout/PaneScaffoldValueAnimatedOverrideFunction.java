/*
 * Binds an extended pane scope into a one-argument function. It casts each PaneScaffoldValue it
 * receives and forwards the scope and value to DefaultAnimatedPaneOverride.a.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PaneScaffoldValueAnimatedOverrideFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExtendedPaneScaffoldPaneScope paneScope;

    public PaneScaffoldValueAnimatedOverrideFunction(ExtendedPaneScaffoldPaneScope paneScope) {
        this.paneScope = paneScope;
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
        // Same shape as the function that targets DefaultAnimatedPaneOverride.b; only the target
        // method differs, so the two are not interchangeable.
        return DefaultAnimatedPaneOverride.a(this.paneScope, (PaneScaffoldValue) obj);
    }
}
