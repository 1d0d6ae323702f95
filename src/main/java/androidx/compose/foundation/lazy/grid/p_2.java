/*
 * Binds an item provider, an index, a key and a flags int so that a later call with just a
 * composer and change flags reaches LazyGridItemProviderImpl.a with all six values.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p_2 implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyGridItemProviderImpl a;
    public final int b;
    /**
     * Held as a plain Object and passed through untouched, so any key type or null is accepted
     * here.
     */
    public final Object c;
    public final int d;

    @Override
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The interceptor result, when non-null, replaces the delegate call.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, composer, changed)) != null) {
            return invokeLL.objValue;
        }
        return LazyGridItemProviderImpl.a(a, b, c, d, (Composer) composer, (Integer) changed);
    }

    public p_2(LazyGridItemProviderImpl lazyGridItemProviderImpl, int index, Object key, int flags) {
        this.a = lazyGridItemProviderImpl;
        this.b = index;
        this.c = key;
        this.d = flags;
    }
}
