/*
 * Captures a LazyLayoutCacheWindow and two indices as a no-argument function. Each invoke passes
 * them to LazyGridStateKt.a in constructor order and returns what it gives back. Nothing is cached
 * here, so repeated calls repeat the delegate's work.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import kotlin.jvm.functions.Function0;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CacheWindowFactory implements Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final LazyLayoutCacheWindow cacheWindow;
    public final int firstIndex;
    public final int lastIndex;

    public CacheWindowFactory(LazyLayoutCacheWindow cacheWindow, int firstIndex, int lastIndex) {
        this.cacheWindow = cacheWindow;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    @Override
    public Object invoke() {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV passes only the receiver, which fits the argument-less invoke. A non-null
            // result skips LazyGridStateKt.a entirely.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return LazyGridStateKt.a(cacheWindow, firstIndex, lastIndex);
    }
}
