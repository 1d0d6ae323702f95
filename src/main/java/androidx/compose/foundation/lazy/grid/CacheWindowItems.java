/*
 * Wraps a LazyLayoutCacheWindow as a one-argument function over a List. The argument is cast and
 * forwarded with the stored window to LazyGridState.Companion.d, whose result is returned as is.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class CacheWindowItems implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final LazyLayoutCacheWindow cacheWindow;

    public CacheWindowItems(LazyLayoutCacheWindow cacheWindow) {
        this.cacheWindow = cacheWindow;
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
        // Any List implementation passes this cast and any other type throws ClassCastException. A
        // null argument also passes the cast and reaches the delegate as null.
        List items = (List) itemsObj;
        return LazyGridState.Companion.d(cacheWindow, items);
    }
}
