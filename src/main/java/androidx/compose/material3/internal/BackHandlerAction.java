/*
 * Captures an enabled flag, a NullaryFunction callback and two ints, minValue and maxValue, and
 * exposes them as a two-argument function. The caller supplies a Composer and an Integer. Unless
 * an interceptor answers first, the four captured values and the two arguments go to
 * BackHandler_androidKt.b in that order.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BackHandlerAction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NullaryFunction callback;
    /**
     * Primitive fields are copied in at construction, so later changes to their sources do not
     * reach this object.
     */
    public final boolean enabled;
    public final int maxValue;
    public final int minValue;

    /**
     * The parameter order enabled, callback, minValue, maxValue is the same order used in the
     * delegate call.
     */
    public BackHandlerAction(boolean enabled, NullaryFunction callback, int minValue, int maxValue) {
        this.enabled = enabled;
        this.callback = callback;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, param1, param2);
            if (result != null) {
                return result.objValue;
            }
        }
        // The Integer cast lets null through. A second argument of any other type, or a first
        // argument that is not a Composer, throws ClassCastException.
        return BackHandler_androidKt.b(this.enabled, this.callback, this.minValue, this.maxValue, (Composer) param1, (Integer) param2);
    }
}
