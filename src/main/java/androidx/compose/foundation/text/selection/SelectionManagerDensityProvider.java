/*
 * Takes a no-argument function at construction and acts as a one-argument function of a Density.
 * It passes both to SelectionManager_androidKt.e and returns the result, unless the interceptor
 * answers first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

public final class SelectionManagerDensityProvider implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed on to e uninvoked; this class never calls it.
     */
    public final NullaryFunction valueProvider;

    public SelectionManagerDensityProvider(NullaryFunction valueProvider) {
        this.valueProvider = valueProvider;
    }

    @Override
    public Object invoke(Object density) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, density);
            if (result != null) {
                return result.objValue;
            }
        }
        // The single argument must be a Density or null, since any other type throws
        // ClassCastException at this cast.
        return SelectionManager_androidKt.e(valueProvider, (Density) density);
    }
}
