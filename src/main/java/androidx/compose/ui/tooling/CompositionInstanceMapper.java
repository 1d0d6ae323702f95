/*
 * Stateless one-argument function that casts its input to CompositionInstance and returns
 * ComposeViewAdapter.l of it, unless the static interceptor supplies a non-null result first.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.tooling.CompositionInstance;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CompositionInstanceMapper implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CompositionInstanceMapper() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object composition) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, composition)) != null) {
            return invokeL.objValue;
        }
        // The cast runs only on this default path. A non-CompositionInstance argument throws here.
        return ComposeViewAdapter.l((CompositionInstance) composition);
    }
}
