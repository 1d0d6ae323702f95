/*
 * Fixes an int index and applies it to each LazyGridSpanLayoutProvider.Bucket it receives, by
 * returning LazyGridSpanLayoutProvider.a(index, bucket).
 */
package androidx.compose.foundation.lazy.grid;

import kotlin.jvm.functions.Function1;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SpanLayoutLookup implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Final, so every bucket passed to the same instance is looked up with the same index.
     */
    public final int index;

    public SpanLayoutLookup(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object bucketObj) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, bucketObj);
            if (result != null) {
                return result.objValue;
            }
        }
        // A nested Bucket type is required; any other type throws ClassCastException before the
        // lookup.
        LazyGridSpanLayoutProvider.Bucket bucket = (LazyGridSpanLayoutProvider.Bucket) bucketObj;
        return LazyGridSpanLayoutProvider.a(index, bucket);
    }
}
