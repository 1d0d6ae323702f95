/*
 * Holds a content function and an index, and on invoke passes them with the composer and change
 * flags to InspectableKt.a. A non-null result from the static interceptor replaces that call.
 */
package androidx.compose.ui.tooling;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class InspectableLambda implements BinaryFunction {
    public static Interceptable $ic;
    public final BinaryFunction $content;
    /**
     * Captured once, so every invoke forwards the same index alongside $content.
     */
    public final int $index;
    public transient FieldHolder $fh;

    public InspectableLambda(BinaryFunction binaryFunction, int index) {
        this.$content = binaryFunction;
        this.$index = index;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        // The argument order is content, index, composer, flags. A wrongly typed composer or flags
        // argument throws ClassCastException.
        return InspectableKt.a(this.$content, this.$index, (Composer) composer, (Integer) changed);
    }
}
