/*
 * Wraps the static SafeActivityEmbeddingComponentProvider.x as a stateless no-argument function.
 * invoke returns x's result on each call, or the hook's objValue whenever the static Interceptable
 * hook gives back a non-null InterceptResult.
 */
package androidx.window.embedding;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmbeddingSupplierX implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SafeActivityEmbeddingComponentProvider.x() : invokeV.objValue;
    }
}
