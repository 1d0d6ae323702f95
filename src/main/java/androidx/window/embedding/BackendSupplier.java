/*
 * Wraps an ExtensionEmbeddingBackend as a no-argument function. invoke passes the stored backend
 * to ExtensionEmbeddingBackend.a and returns that result, unless the static Interceptable hook
 * answers first.
 */
package androidx.window.embedding;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BackendSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExtensionEmbeddingBackend backend;

    public BackendSupplier(ExtensionEmbeddingBackend backend) {
        this.backend = backend;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult from the hook wins, and its objValue is returned even when
        // that value is null. The backend call runs only when the hook is unset or returns null.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? ExtensionEmbeddingBackend.a(this.backend) : invokeV.objValue;
    }
}
