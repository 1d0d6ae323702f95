/*
 * Adapts WindowMetricsCalculator.Companion.b into a stateless one-argument function. invoke casts
 * its argument to WindowMetricsCalculator and returns b's result for it, unless the static hook
 * returns a result first.
 */
package androidx.window.layout;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WindowMetricsFunctionB implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public WindowMetricsFunctionB() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object receiver) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Any argument of another type fails with ClassCastException before b runs.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, receiver)) == null) ? WindowMetricsCalculator.Companion.b((WindowMetricsCalculator) receiver) : invokeL.objValue;
    }
}
