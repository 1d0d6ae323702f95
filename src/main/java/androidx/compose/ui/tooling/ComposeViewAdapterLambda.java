/*
 * Stateless two-argument function that passes the composer and change flags to
 * ComposableSingletons$ComposeViewAdapter_androidKt.a, unless the static interceptor yields a
 * non-null result.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ComposeViewAdapterLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ComposeViewAdapterLambda() {
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // Both a null interceptor and a null InterceptResult let control reach the default call.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        return ComposableSingletons$ComposeViewAdapter_androidKt.a((Composer) composer, (Integer) changed);
    }
}
