/*
 * No-argument function with no captured state that returns whatever
 * ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a yields, unless the interceptor supplies
 * a result.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Declares no constructor, so Java gives it the implicit public no-argument one.
 */
public final class MonotonicFrameClockThunk implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override  // composablefunctions.NullaryFunction
    public final Object invoke() {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each call invokes the static method again, and nothing is cached here.
        return ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
    }
}
