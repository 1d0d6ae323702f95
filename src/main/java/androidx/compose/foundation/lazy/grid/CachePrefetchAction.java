/*
 * Adapts a stored two-argument function and an item count into a one-argument function over
 * LazyGridPrefetchResultScope. Each invoke casts its argument and hands it to
 * LazyGridCacheWindowScope.a together with both stored values, then returns that result unchanged.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CachePrefetchAction implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final Function2 prefetchAction;
    public final int itemCount;

    public CachePrefetchAction(Function2 prefetchAction, int itemCount) {
        this.prefetchAction = prefetchAction;
        this.itemCount = itemCount;
    }

    @Override
    public Object invoke(Object scopeObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        // $ic is read once into a local, so the null check and the call below use the same
        // interceptor even if the static field changes in between.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scopeObj);
            // A null InterceptResult falls through to the normal path, while a non-null one ends
            // the call with its objValue, even when that is null.
            if (result != null) {
                return result.objValue;
            }
        }
        LazyGridPrefetchResultScope arg1 =
                (LazyGridPrefetchResultScope) scopeObj;
        return LazyGridCacheWindowScope.a(prefetchAction, itemCount, arg1);
    }
}
