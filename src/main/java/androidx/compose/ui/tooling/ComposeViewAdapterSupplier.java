/*
 * Binds one ComposeViewAdapter into a zero-argument function. Each invoke returns
 * ComposeViewAdapter.b(adapter), unless the static interceptor is set and returns a non-null
 * result.
 */
package androidx.compose.ui.tooling;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ComposeViewAdapterSupplier implements NullaryFunction {
    public static Interceptable $ic;
    /**
     * Fixed at construction, so every invoke asks about the same adapter.
     */
    public final ComposeViewAdapter $adapter;
    public transient FieldHolder $fh;

    public ComposeViewAdapterSupplier(ComposeViewAdapter composeViewAdapter) {
        this.$adapter = composeViewAdapter;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            // A null interceptor or a null InterceptResult falls through to this delegation.
            return invokeV.objValue;
        }
        return ComposeViewAdapter.b(this.$adapter);
    }
}
