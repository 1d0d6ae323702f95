/*
 * Stateless three-argument function that casts its inputs to RowScope, Composer and Integer and
 * passes them to ComposableSingletons$PreviewActivity_androidKt.a, unless the static interceptor
 * returns a non-null result.
 */
package androidx.compose.ui.tooling;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class PreviewRowLambda implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PreviewRowLambda() {
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object rowScope, Object composer, Object changed) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048576, this, rowScope, composer, changed)) != null) {
            return invokeLLL.objValue;
        }
        // The row scope comes first, then the composer and flags. A wrongly typed argument throws
        // ClassCastException only on this path.
        return ComposableSingletons$PreviewActivity_androidKt.a((RowScope) rowScope, (Composer) composer, (Integer) changed);
    }
}
