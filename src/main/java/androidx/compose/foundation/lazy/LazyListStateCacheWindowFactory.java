/*
 * Holds a LazyLayoutCacheWindow and two int bounds, and produces LazyListStateKt.b of them each
 * time it is invoked with no arguments. The static Interceptable hook may answer first with a
 * non-null result. Because every field is final, each invocation forwards identical inputs.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class LazyListStateCacheWindowFactory implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyLayoutCacheWindow cacheWindow;
    /**
     * No check is made here that startIndex is not greater than endIndex, or that either is
     * non-negative; both are forwarded as given.
     */
    public final int endIndex;
    public final int startIndex;

    /**
     * startIndex comes before endIndex both here and in the forwarded call. The two are plain
     * ints, so a swapped call site compiles.
     */
    public LazyListStateCacheWindowFactory(LazyLayoutCacheWindow lazyLayoutCacheWindow, int startIndex, int endIndex) {
        this.cacheWindow = lazyLayoutCacheWindow;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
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
        // Forwards in declaration order: window, start, end.
        return LazyListStateKt.b(this.cacheWindow, this.startIndex, this.endIndex);
    }
}
