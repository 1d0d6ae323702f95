/*
 * Adapts a lifecycle owner and two callbacks into a one-argument Kotlin function that a disposable
 * effect can run. invoke casts its argument to DisposableEffectScope and hands it, along with the
 * three captured values, to a static helper in AccessibilityServiceStateProvider_androidKt. A
 * static hook gets the first chance to answer.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccessibilityLifecycleEffectLambda implements Function1 {
    /**
     * Shared by every instance of this class. While it is null, invoke always takes the default
     * path below.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LifecycleOwner owner;
    public final Function1 onDispose;
    public final Function0 callback;

    public AccessibilityLifecycleEffectLambda(LifecycleOwner owner, Function1 onDispose, Function0 callback) {
        this.owner = owner;
        this.onDispose = onDispose;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null result replaces the default return value, so the helper is never reached.
            // A null result falls through to the helper.
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // The cast throws ClassCastException if the caller passes anything other than a
        // DisposableEffectScope.
        return AccessibilityServiceStateProvider_androidKt.b(this.owner, this.onDispose, this.callback, (DisposableEffectScope) o);
    }
}
