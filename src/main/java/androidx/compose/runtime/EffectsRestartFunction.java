/*
 * Holds a content function and an int key and exposes them as a two-argument function. It forwards
 * both, with the caller's Composer and Integer, to EffectsKt.a, unless the interceptor returns a
 * result.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class EffectsRestartFunction implements BinaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction content;
    public final int key;

    public EffectsRestartFunction(BinaryFunction content, int key) {
        this.content = content;
        this.key = key;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable != null ? interceptable.invokeLL(1048576, this, p1, p2) : null;
        // The key is fixed at construction, so every call sends the same value; only the composer
        // and the integer vary per call. Either cast throws on a wrong type.
        return invokeLL != null ? invokeLL.objValue : EffectsKt.a(this.content, this.key, (Composer) p1, (Integer) p2);
    }
}
