/*
 * Captures one key object and exposes it as a function of an Integer index, forwarding the key and
 * the index to LazyGridIntervalContent.e and returning its result.
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ItemKeyProvider implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Passed on exactly as stored, null included; the constructor does not check it.
     */
    public final Object key;

    public ItemKeyProvider(Object key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object indexObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, indexObj);
            if (result != null) {
                return result.objValue;
            }
        }
        // The index stays boxed, so a null argument passes the cast and reaches the delegate as
        // null.
        Integer index = (Integer) indexObj;
        return LazyGridIntervalContent.e(key, index);
    }
}
