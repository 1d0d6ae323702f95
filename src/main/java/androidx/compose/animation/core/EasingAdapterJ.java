/*
 * Adapts EasingFunctionsKt.c to the Easing interface. Unless an installed Titan interceptor
 * answers first, transform forwards its float argument unchanged and returns that function's
 * result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EasingAdapterJ implements Easing {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048576, this, f);
            if (result != null) {
                return result.floatValue;
            }
        }
        // The class has no state of its own, so the output depends only on f and on any installed
        // patch.
        return EasingFunctionsKt.c(f);
    }
}
