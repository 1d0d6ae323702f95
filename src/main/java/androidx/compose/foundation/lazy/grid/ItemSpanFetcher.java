/*
 * A stateless function that casts its argument to LazyGridItemSpanScope and returns
 * LazyGridIntervalContent.g of it. It has no fields of its own, so any instance behaves like any
 * other.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ItemSpanFetcher implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public Object invoke(Object arg) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg);
            if (result != null) {
                return result.objValue;
            }
        }
        // Any non-LazyGridItemSpanScope argument throws ClassCastException here, before the
        // delegate runs.
        LazyGridItemSpanScope scope = (LazyGridItemSpanScope) arg;
        return LazyGridIntervalContent.g(scope);
    }
}
