/*
 * Wraps a one-argument function as a function over (LazyGridItemSpanScope, Integer). It passes the
 * stored function, the scope and the index to LazyGridIntervalContent.h and returns that result.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ItemTypeProvider implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Not called here; it is handed to the delegate unchanged, so when and whether it runs depends
     * on LazyGridIntervalContent.h.
     */
    public final Function1 spanProvider;

    public ItemTypeProvider(Function1 spanProvider) {
        this.spanProvider = spanProvider;
    }

    @Override
    public Object invoke(Object scopeObj, Object indexObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, scopeObj, indexObj);
            if (result != null) {
                return result.objValue;
            }
        }
        // The scope is cast first, so a bad scope throws before the index is looked at.
        LazyGridItemSpanScope scope = (LazyGridItemSpanScope) scopeObj;
        // The index stays boxed as an Integer for the delegate call.
        Integer index = (Integer) indexObj;
        return LazyGridIntervalContent.h(spanProvider, scope, index);
    }
}
