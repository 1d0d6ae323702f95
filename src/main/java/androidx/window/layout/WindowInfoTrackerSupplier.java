/*
 * Wraps the static WindowInfoTracker.Companion.a as a stateless no-argument function. invoke
 * returns its result each time, or the hook's objValue when the static Interceptable hook gives
 * back a non-null InterceptResult.
 */
package androidx.window.layout;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WindowInfoTrackerSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? WindowInfoTracker.Companion.a() : invokeV.objValue;
    }
}
