/*
 * Stores a LazyLayoutCacheWindow for a one-argument function whose argument is treated as a List.
 * Each invoke first offers the static Interceptable hook the chance to return a non-null result.
 * Only if the hook declines does the code run its own path using the stored window and the list.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class LazyListStateCacheWindowFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction and used on every call that the hook does not intercept.
     */
    public final LazyLayoutCacheWindow cacheWindow;

    public LazyListStateCacheWindowFunction(LazyLayoutCacheWindow lazyLayoutCacheWindow) {
        this.cacheWindow = lazyLayoutCacheWindow;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object argument) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, argument);
            // A non-null result returns immediately with objValue, without casting the argument to
            // List.
            if (result != null) {
                return result.objValue;
            }
        }
        return ((LazyListState.Companion) null).b(this.cacheWindow, (List) argument);
    }
}
