/*
 * Captures a MovableContent and a value so they can later be run as a two-argument function taking
 * a Composer and an Integer. Invoke forwards all four to GapComposer.invokeMovableContent unless
 * the static interceptor returns a result.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class GapComposerMovableContentInvoker implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MovableContent content;

    /**
     * Held as a plain Object and never cast, so any type or null is forwarded as given.
     */
    public final Object value;

    public GapComposerMovableContentInvoker(MovableContent content, Object value) {
        this.content = content;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        return GapComposer.invokeMovableContent(this.content, this.value, (Composer) obj, (Integer) obj2);
    }
}
