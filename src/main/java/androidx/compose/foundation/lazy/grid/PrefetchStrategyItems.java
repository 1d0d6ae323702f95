/*
 * Wraps a LazyGridPrefetchStrategy as a one-argument function over a List. The argument is cast
 * and forwarded with the strategy to LazyGridState.Companion.c, whose result is returned
 * unchanged.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class PrefetchStrategyItems implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Final reference set once; the same strategy object is passed on every invoke.
     */
    public final LazyGridPrefetchStrategy prefetchStrategy;

    public PrefetchStrategyItems(LazyGridPrefetchStrategy prefetchStrategy) {
        this.prefetchStrategy = prefetchStrategy;
    }

    @Override
    public Object invoke(Object itemsObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, itemsObj);
            if (result != null) {
                return result.objValue;
            }
        }
        // Any List passes this cast and other types throw ClassCastException. A null argument
        // passes through and reaches the delegate as null.
        List items = (List) itemsObj;
        return LazyGridState.Companion.c(prefetchStrategy, items);
    }
}
