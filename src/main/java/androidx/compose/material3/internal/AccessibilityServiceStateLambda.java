/*
 * A stateless no-argument function. invoke returns whatever
 * AccessibilityServiceStateProvider_androidKt.d() returns, unless the shared hook answers first.
 */
package androidx.compose.material3.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class AccessibilityServiceStateLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * No values are captured, so every instance behaves the same way.
     */
    public AccessibilityServiceStateLambda() {
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return AccessibilityServiceStateProvider_androidKt.d();
    }
}
