/*
 * Wraps a deferred, argument-free call to PaneKt.b in a NullaryFunction, so code that takes a
 * function value can run that call only when it invokes this object.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class e1_2 implements NullaryFunction {
    public static Interceptable $ic;
    /**
     * Because $fh is transient, default Java serialization skips it.
     */
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // This line runs when $ic is null or the patch returns a null InterceptResult, so both
        // cases fall through to the same forwarding call.
        return PaneKt.b();
    }
}
