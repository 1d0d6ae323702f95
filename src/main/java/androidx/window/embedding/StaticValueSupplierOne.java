package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

/**
 * Supplies the result of a static {@link SafeActivityEmbeddingComponentProvider} call.
 */
public final class StaticValueSupplierOne implements NullaryFunction {

    /**
     * Static, so one interceptor covers every instance; while it is null, invoke always makes the
     * direct call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // Lets an installed Titan patch take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            // A null result from the patch leaves the direct call below to run.
            if (result != null) {
                return result.objValue;
            }
        }
        return SafeActivityEmbeddingComponentProvider.J();
    }
}
