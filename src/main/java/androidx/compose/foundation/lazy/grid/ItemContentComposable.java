/*
 * Binds a four-argument item content function to one fixed index, producing a three-argument
 * function over (LazyGridItemScope, Composer, Integer). Each call casts the three arguments and
 * passes them to LazyGridIntervalContent.f after itemContent and index.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ItemContentComposable implements Function3 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final Function4 itemContent;
    /**
     * Final, so an instance serves exactly one position; a different index needs a new instance.
     */
    public final int index;

    public ItemContentComposable(Function4 itemContent, int index) {
        this.itemContent = itemContent;
        this.index = index;
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object flags) {
        // A hotfix interceptor, when installed, may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLLL passes all three raw arguments, matching the three-argument invoke.
            InterceptResult result = interceptable.invokeLLL(1048576, this, receiver, composer, flags);
            if (result != null) {
                return result.objValue;
            }
        }
        LazyGridItemScope scope = (LazyGridItemScope) receiver;
        Composer comp = (Composer) composer;
        // The flags Integer is forwarded boxed; no unboxing happens here.
        Integer f = (Integer) flags;
        return LazyGridIntervalContent.f(itemContent, index, scope, comp, f);
    }
}
