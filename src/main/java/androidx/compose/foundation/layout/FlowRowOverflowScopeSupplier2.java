/*
 * Turns the static FlowRowOverflowScopeImpl.b into a no-argument function over a scope object
 * supplied at construction.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class FlowRowOverflowScopeSupplier2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Every invocation passes this same scope object to b.
     */
    public final FlowRowOverflowScopeImpl scopeImpl;

    public FlowRowOverflowScopeSupplier2(FlowRowOverflowScopeImpl scopeImpl) {
        this.scopeImpl = scopeImpl;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned in place of b's result.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // b's result is returned unchanged.
        return FlowRowOverflowScopeImpl.b(scopeImpl);
    }
}
