/*
 * Adapts EasingFunctionsKt.b to the Easing interface. Unless an installed Titan interceptor
 * answers first, transform forwards its float argument untouched and returns that function's
 * value.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EasingAdapterH implements Easing {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048576, this, f);
            if (result != null) {
                // The interceptor's float is returned as is, and the built-in easing is then
                // skipped.
                return result.floatValue;
            }
        }
        return EasingFunctionsKt.b(f);
    }
}
