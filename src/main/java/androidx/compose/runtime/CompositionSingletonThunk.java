/*
 * Stateless two-argument function that forwards a composer and changed value to
 * ComposableSingletons$CompositionKt.b, unless the interceptor answers first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Holds no captured state, so any two instances behave alike.
 */
public final class CompositionSingletonThunk implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CompositionSingletonThunk() {
        super();
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                // The interceptor's value is returned as it is, even when objValue is null.
                return result.objValue;
            }
        }
        // Both casts fail with ClassCastException on arguments of the wrong type.
        return ComposableSingletons$CompositionKt.b(((Composer) composer), ((Integer) changed));
    }
}
