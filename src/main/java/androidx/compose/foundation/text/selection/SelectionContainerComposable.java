/*
 * Wraps a content function and an int flags value as a two-argument function of a composer and a
 * change value, and forwards all four to SelectionContainerKt.k. A non-null interceptor result
 * short-circuits that call.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class SelectionContainerComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final BinaryFunction content;
    public final int flags;

    public SelectionContainerComposable(BinaryFunction content, int flags) {
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The untyped arguments are cast here. Anything other than a Composer and an Integer
        // throws ClassCastException before k runs, while null passes both casts unchanged.
        return SelectionContainerKt.k(content, flags, (Composer) composer, (Integer) changed);
    }
}
