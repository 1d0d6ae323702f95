/*
 * Stateless two-argument function that forwards a composer and changed value to
 * ComposableSingletons$CompositionKt.a, and differs from the other composition singleton only in
 * its target method.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CompositionSingletonThunkTwo implements composablefunctions.BinaryFunction {
    /**
     * Static, so one interceptor governs every instance of this class.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CompositionSingletonThunkTwo() {
        super();
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A null result lets the call fall through to the delegation below.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        return ComposableSingletons$CompositionKt.a(((Composer) composer), ((Integer) changed));
    }
}
