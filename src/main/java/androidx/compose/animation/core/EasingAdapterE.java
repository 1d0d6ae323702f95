/*
 * Adapts EasingFunctionsKt.a to the Easing interface. Unless a Titan interceptor supplies a value
 * first, transform passes its input fraction unchanged to that function and returns the result.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EasingAdapterE implements Easing {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048576, this, f);
            if (result != null) {
                // The patch's answer is read as floatValue to match this method's float return
                // type.
                return result.floatValue;
            }
        }
        return EasingFunctionsKt.a(f);
    }
}
