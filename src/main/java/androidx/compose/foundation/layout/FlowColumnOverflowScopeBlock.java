/*
 * Exposes the static FlowColumnOverflowScopeImpl.b as a no-argument function, passing it the scope
 * object bound at construction.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class FlowColumnOverflowScopeBlock implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same scope object is passed to b on every invocation.
     */
    public final FlowColumnOverflowScopeImpl scopeImpl;

    public FlowColumnOverflowScopeBlock(FlowColumnOverflowScopeImpl scopeImpl) {
        this.scopeImpl = scopeImpl;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        // With an interceptor set, a non-null result is returned instead of calling b.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowColumnOverflowScopeImpl.b(scopeImpl);
    }
}
