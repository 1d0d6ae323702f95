package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

/**
 * Supplies the result of a {@link SafeActivityEmbeddingComponentProvider} call bound to {@link #provider}.
 */
public final class ProviderBoundValueSupplierFour implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and never null-checked here, so a null provider reaches the call
     * below unchanged.
     */
    public final SafeActivityEmbeddingComponentProvider provider;

    public ProviderBoundValueSupplierFour(SafeActivityEmbeddingComponentProvider provider) {
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Lets an installed Titan patch take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // Only a non-null result overrides the call; its objValue is then returned as is,
                // even when null.
                return result.objValue;
            }
        }
        return SafeActivityEmbeddingComponentProvider.j0(this.provider);
    }
}
