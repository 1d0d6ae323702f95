/*
 * Easing whose transform hands the fraction to EasingKt.a unless the static interception hook
 * supplies a value first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k_2 implements Easing {
    /**
     * Static field shared by all instances; while it is null, every call goes straight to the
     * default path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float fraction) {
        InterceptResult invokeF;
        Interceptable interceptable = $ic;
        // A null hook, or a null InterceptResult from invokeF, means no override, so EasingKt.a
        // computes the result.
        return (interceptable == null || (invokeF = interceptable.invokeF(1048576, this, fraction)) == null) ? EasingKt.a(fraction) : invokeF.floatValue;
    }
}
