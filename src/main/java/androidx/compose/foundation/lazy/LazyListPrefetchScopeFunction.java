/*
 * Captures a delegate function, an int index and a LazyListMeasureResult, then waits for a
 * prefetch result scope. When invoked with a LazyLayoutPrefetchState.PrefetchResultScope, it
 * passes all four values to LazyListState$prefetchScope$1.a and returns that result. A non-null
 * result from the static Interceptable hook replaces the call entirely.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class LazyListPrefetchScopeFunction implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final UnaryFunction delegate;
    /**
     * Copied by value at construction, so later changes to the caller's variable do not reach this
     * object.
     */
    public final int index;
    public final LazyListMeasureResult measureResult;

    /**
     * Parameter order (delegate, index, measure result) matches the first three arguments of the
     * forwarded call.
     */
    public LazyListPrefetchScopeFunction(UnaryFunction unaryFunction, int index, LazyListMeasureResult lazyListMeasureResult) {
        this.delegate = unaryFunction;
        this.index = index;
        this.measureResult = lazyListMeasureResult;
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
        // The scope is cast last and appended after the captured values. An argument of another
        // type throws before the delegate is used.
        return LazyListState$prefetchScope$1.a(this.delegate, this.index, this.measureResult, (LazyLayoutPrefetchState.PrefetchResultScope) argument);
    }
}
