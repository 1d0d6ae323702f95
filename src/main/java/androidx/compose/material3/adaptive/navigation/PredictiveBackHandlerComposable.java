/*
 * Stores a navigator, a back-behavior string and a changed int, so a call into
 * ThreePaneScaffoldPredictiveBackHandler_androidKt can be repeated with only a Composer and an
 * Integer supplied. invoke tries the Titan interceptor first. It then forwards the three stored
 * values, followed by its two arguments.
 */
package androidx.compose.material3.adaptive.navigation;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class PredictiveBackHandlerComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ThreePaneScaffoldNavigator navigator;
    public final String backBehavior;
    /**
     * Fixed per instance; the per-call flags come in separately through invoke's second argument.
     */
    public final int changed;

    public PredictiveBackHandlerComposable(ThreePaneScaffoldNavigator navigator, String backBehavior, int changed) {
        this.navigator = navigator;
        this.backBehavior = backBehavior;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
            if (result != null) {
                return result.objValue;
            }
        }
        // composer must be a Composer and changedFlags an Integer, or the casts throw
        // ClassCastException.
        return ThreePaneScaffoldPredictiveBackHandler_androidKt.a(navigator, backBehavior, changed,
                (Composer) composer, (Integer) changedFlags);
    }
}
