/*
 * Binds a Listener and an AccessibilityManager into a no-argument function. Calling invoke hands
 * both to a static helper in AccessibilityServiceStateProvider_androidKt and returns its result.
 * The pair is final, so repeated calls always pass the same two objects.
 */
package androidx.compose.material3.internal;

import android.view.accessibility.AccessibilityManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;

public final class AccessibilityServiceStateListenerLambda implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Listener listener;
    public final AccessibilityManager accessibilityManager;

    public AccessibilityServiceStateListenerLambda(Listener listener, AccessibilityManager accessibilityManager) {
        this.listener = listener;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV is the no-argument form of the hook. Only a non-null result overrides the
            // helper call.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return AccessibilityServiceStateProvider_androidKt.g(this.listener, this.accessibilityManager);
    }
}
