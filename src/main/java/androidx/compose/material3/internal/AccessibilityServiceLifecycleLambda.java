/*
 * Captures a lifecycle owner, two callbacks and two ints so a composable body can be re-run later.
 * invoke takes a Composer and an Integer, the shape Compose uses for composable lambdas. It
 * forwards them, after the five captured values, to a static function in
 * AccessibilityServiceStateProvider_androidKt.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AccessibilityServiceLifecycleLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LifecycleOwner owner;
    public final Function1 onEvent;
    public final Function0 onDispose;
    /**
     * This class passes it to the helper untouched, together with changedMask. It never reads or
     * alters either int.
     */
    public final int changed;
    public final int changedMask;

    public AccessibilityServiceLifecycleLambda(LifecycleOwner owner, Function1 onEvent, Function0 onDispose, int changed, int changedMask) {
        this.owner = owner;
        this.onEvent = onEvent;
        this.onDispose = onDispose;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The two-argument form of the hook call. A non-null result short-circuits the
            // delegation.
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        // Both casts are checked only at run time: a wrong argument type throws ClassCastException
        // here, before the helper is entered.
        return AccessibilityServiceStateProvider_androidKt.a(this.owner, this.onEvent, this.onDispose, this.changed, this.changedMask, (Composer) o, (Integer) o1);
    }
}
