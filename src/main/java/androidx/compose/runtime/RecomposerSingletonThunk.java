/*
 * Stateless two-argument function that forwards a composer and changed value to
 * ComposableSingletons$RecomposerKt.a, with the interceptor consulted first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Captures nothing, so instances differ only in identity.
 */
public final class RecomposerSingletonThunk implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public RecomposerSingletonThunk() {
        super();
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The composer argument must be a Composer and changed an Integer or null, or a
        // ClassCastException is thrown.
        return ComposableSingletons$RecomposerKt.a(((Composer) composer), ((Integer) changed));
    }
}
