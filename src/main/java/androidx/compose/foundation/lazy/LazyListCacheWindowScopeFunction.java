/*
 * Adapts a stored BinaryFunction into a one-argument function. Each invoke casts its argument to
 * LazyListPrefetchResultScope and hands it, with the stored function, to
 * LazyListCacheWindowScope.a. The shared static Interceptable hook runs first and wins whenever it
 * returns a non-null result.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class LazyListCacheWindowScopeFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction scope;

    public LazyListCacheWindowScopeFunction(BinaryFunction binaryFunction) {
        this.scope = binaryFunction;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object argument) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, argument);
            if (result != null) {
                return result.objValue;
            }
        }
        // Any argument other than a LazyListPrefetchResultScope throws ClassCastException here;
        // null passes the cast unchanged.
        return LazyListCacheWindowScope.a(this.scope, (LazyListPrefetchResultScope) argument);
    }
}
