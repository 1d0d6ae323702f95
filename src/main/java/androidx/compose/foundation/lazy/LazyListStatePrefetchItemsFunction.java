/*
 * Keeps a LazyListPrefetchStrategy and acts as a one-argument function over a List. On each call,
 * the static Interceptable hook is asked first, and its objValue is returned if the result is
 * non-null. Otherwise the stored strategy and the list are used together.
 */
package androidx.compose.foundation.lazy;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class LazyListStatePrefetchItemsFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction and used whenever the hook does not supply the result.
     */
    public final LazyListPrefetchStrategy prefetchStrategy;

    public LazyListStatePrefetchItemsFunction(LazyListPrefetchStrategy lazyListPrefetchStrategy) {
        this.prefetchStrategy = lazyListPrefetchStrategy;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object argument) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, argument);
            if (result != null) {
                // Returning here skips the List cast, so an argument of any type is accepted when
                // the hook answers.
                return result.objValue;
            }
        }
        return ((LazyListState.Companion) null).d(this.prefetchStrategy, (List) argument);
    }
}
