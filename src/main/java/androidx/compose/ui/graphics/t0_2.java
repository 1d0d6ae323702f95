/*
 * Adapts a UnaryFunction into a DoubleUnaryOperator whose applyAsDouble passes the held function
 * and the input to ColorSpaceVerificationHelper.b, unless a Titan interceptor answers first.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.function.DoubleUnaryOperator;

import composablefunctions.UnaryFunction;

public final class t0_2 implements DoubleUnaryOperator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned only by the constructor; the final field keeps the same function for the adapter's
     * whole life.
     */
    public final UnaryFunction a;

    public t0_2(UnaryFunction transferFunction) {
        this.a = transferFunction;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeCommon = interceptable.invokeCommon(
                    1048576,
                    this,
                    new Object[]{d});
            // When the interceptor returns null it declined the call, and the helper computes the
            // result instead.
            if (invokeCommon != null) {
                return invokeCommon.doubleValue;
            }
        }
        return ColorSpaceVerificationHelper.b(this.a, d);
    }
}
