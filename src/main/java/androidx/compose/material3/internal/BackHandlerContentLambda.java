/*
 * Holds an enabled flag, a content function and two ints, and acts as a composable-style body
 * taking a Composer and an Integer. invoke forwards everything to BackHandler_androidKt.a and
 * returns its result. All fields are final, so changing any captured value means building a new
 * instance.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function2;

public final class BackHandlerContentLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured as a primitive, so the helper sees the value from construction time, not a live
     * reading.
     */
    public final boolean enabled;
    public final Function2 content;
    public final int changed;
    public final int changedMask;

    public BackHandlerContentLambda(boolean enabled, Function2 content, int changed, int changedMask) {
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        // The captured fields come first and the call-time Composer and Integer last. Both ints
        // share a type, so swapping changed and changedMask would still compile.
        return BackHandler_androidKt.a(this.enabled, this.content, this.changed, this.changedMask, (Composer) o, (Integer) o1);
    }
}
