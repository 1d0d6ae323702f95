/*
 * Turns FlowRowOverflow.Companion.e into a two-argument function over an overflow state and
 * content captured at construction, with the composer and changed value supplied per call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class FlowRowOverflowContentLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FlowLayoutOverflowState overflowState;
    public final TernaryFunction content;

    public FlowRowOverflowContentLambda(FlowLayoutOverflowState overflowState, TernaryFunction content) {
        this.overflowState = overflowState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        // Control reaches e only when the interceptor is absent or returns null.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Arguments that are not a Composer and an Integer make the casts throw
        // ClassCastException.
        return ((FlowRowOverflow.Companion) null).e(overflowState, content, (Composer) composer, (Integer) changed);
    }
}
