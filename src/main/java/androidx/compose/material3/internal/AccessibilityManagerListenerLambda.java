/*
 * Pairs a Listener with an AccessibilityManager and turns them into a one-argument function of
 * Lifecycle.Event. invoke passes all three to a static helper in
 * AccessibilityServiceStateProvider_androidKt. Both references are fixed at construction, so each
 * event goes to the same listener and manager.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.Lifecycle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class AccessibilityManagerListenerLambda implements Function1 {
    /**
     * Static and shared by all instances. When it is assigned, the delegation below can be
     * bypassed for every call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Listener listener;
    public final AccessibilityManager accessibilityManager;

    public AccessibilityManagerListenerLambda(Listener listener, AccessibilityManager accessibilityManager) {
        this.listener = listener;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final Object invoke(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be a Lifecycle.Event or null. Any other type fails the cast before the
        // helper runs.
        return AccessibilityServiceStateProvider_androidKt.e(this.listener, this.accessibilityManager, (Lifecycle.Event) o);
    }
}
