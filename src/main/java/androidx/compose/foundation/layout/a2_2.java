/*
 * Wraps a FlowRowOverflowScopeImpl as a no-argument function whose invoke returns
 * FlowRowOverflowScopeImpl.a applied to that stored scope, unless the interceptor answers first.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class a2_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same instance goes to the delegate on every call, so the results follow that object's
     * state.
     */
    public final FlowRowOverflowScopeImpl a;
    public a2_2(FlowRowOverflowScopeImpl a) {
        super();
        this.a = a;
        }
    @Override  // composablefunctions.NullaryFunction
    public final Object invoke() {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return FlowRowOverflowScopeImpl.a(this.a);
        }
    }
