/*
 * Adapts EasingFunctionsKt.f to the Easing interface. Unless an installed Titan interceptor
 * supplies a value first, transform forwards the input fraction as is and returns the result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EasingAdapterG implements Easing {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048576, this, f);
            if (result != null) {
                // A null InterceptResult means the patch did not handle the call, so the built-in
                // easing runs.
                return result.floatValue;
            }
        }
        return EasingFunctionsKt.f(f);
    }
}
