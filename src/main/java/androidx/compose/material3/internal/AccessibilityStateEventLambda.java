/*
 * A stateless one-argument function. It treats its argument as a Lifecycle.Event and returns
 * AccessibilityServiceStateProvider_androidKt.c for it, after the shared hook has had a chance to
 * supply the value.
 */
package androidx.compose.material3.internal;

import androidx.lifecycle.Lifecycle;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class AccessibilityStateEventLambda implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AccessibilityStateEventLambda() {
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
        // A non-Lifecycle.Event argument throws ClassCastException. A null argument passes the
        // cast and reaches the helper as null.
        return AccessibilityServiceStateProvider_androidKt.c((Lifecycle.Event) o);
    }
}
