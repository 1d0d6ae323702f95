/*
 * Stateless two-argument function that passes the composer and change flags to
 * ComposableSingletons$ComposeViewAdapter_androidKt.b, unless the static interceptor yields a
 * non-null result.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class SingletonsPreviewLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public SingletonsPreviewLambda() {
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // This calls member b, not the member a that ComposeViewAdapterLambda uses, so the two
        // adapters take different paths despite matching signatures.
        return ComposableSingletons$ComposeViewAdapter_androidKt.b((Composer) composer, (Integer) changed);
    }
}
