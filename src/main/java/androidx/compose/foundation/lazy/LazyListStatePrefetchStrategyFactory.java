/*
 * Captures an index, a scroll offset and a LazyListPrefetchStrategy, and on each no-argument
 * invoke returns LazyListStateKt.c of those three values. The static Interceptable hook is
 * consulted first and replaces that call whenever it returns non-null. No work happens at
 * construction beyond storing the values.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class LazyListStatePrefetchStrategyFactory implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int index;
    public final LazyListPrefetchStrategy prefetchStrategy;
    public final int scrollOffset;

    /**
     * The parameter order (index, scrollOffset, strategy) is the order forwarded to
     * LazyListStateKt.c. The two ints can be swapped by mistake without a compile error.
     */
    public LazyListStatePrefetchStrategyFactory(int index, int scrollOffset, LazyListPrefetchStrategy lazyListPrefetchStrategy) {
        this.index = index;
        this.scrollOffset = scrollOffset;
        this.prefetchStrategy = lazyListPrefetchStrategy;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Called afresh on every invoke; nothing is memoized here.
        return LazyListStateKt.c(this.index, this.scrollOffset, this.prefetchStrategy);
    }
}
