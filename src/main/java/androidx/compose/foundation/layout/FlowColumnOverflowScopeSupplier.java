/*
 * Turns the static FlowColumnOverflowScopeImpl.a into a no-argument function over a scope object
 * fixed at construction.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class FlowColumnOverflowScopeSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed unchanged to a on each call.
     */
    public final FlowColumnOverflowScopeImpl scopeImpl;

    public FlowColumnOverflowScopeSupplier(FlowColumnOverflowScopeImpl scopeImpl) {
        this.scopeImpl = scopeImpl;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result short-circuits the call; null falls through to a.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Whatever a returns is returned unchanged as the function's result.
        return FlowColumnOverflowScopeImpl.a(scopeImpl);
    }
}
