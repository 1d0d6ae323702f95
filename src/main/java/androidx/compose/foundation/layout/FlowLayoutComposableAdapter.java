/*
 * Exposes a stored three-argument content function as a two-argument function of a Composer and an
 * Integer. invoke defers to the static Interceptable hook if the hook returns a result. Otherwise
 * it forwards the content and the cast arguments to FlowLayoutKt.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class FlowLayoutComposableAdapter implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction content;

    public FlowLayoutComposableAdapter(TernaryFunction ternaryFunction) {
        this.content = ternaryFunction;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        // The first argument must be the Composer and the second the Integer; swapping them fails
        // the casts.
        return FlowLayoutKt.a(this.content, (Composer) obj, (Integer) obj2);
    }
}
