/*
 * Defers a call on a SafeActivityEmbeddingComponentProvider. The provider passed to the
 * constructor is kept, and each invoke hands it to the static
 * SafeActivityEmbeddingComponentProvider.Z and returns the result, unless the static hook returns
 * one first.
 */
package androidx.window.embedding;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class EmbeddingSupplierZ implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SafeActivityEmbeddingComponentProvider provider;

    public EmbeddingSupplierZ(SafeActivityEmbeddingComponentProvider p) {
        this.provider = p;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Because the field is final, repeated invokes always pass the same provider to Z. A
        // non-null InterceptResult replaces the call entirely.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SafeActivityEmbeddingComponentProvider.Z(this.provider) : invokeV.objValue;
    }
}
