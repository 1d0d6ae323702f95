/*
 * Adapts EasingFunctionsKt.e to the Easing interface. Unless an installed Titan interceptor
 * answers first, transform forwards its float input unchanged and returns that function's result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EasingAdapterF implements Easing {
    public static Interceptable $ic;
    /**
     * Because it is transient, $fh is skipped by Java serialization.
     */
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
        return EasingFunctionsKt.e(f);
    }
}
