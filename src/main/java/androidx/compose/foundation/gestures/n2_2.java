/*
 * Stateless UnaryFunction that casts its argument to Offset and returns TransformableKt.a of it.
 * If the static interceptor is set and yields non-null, that value is returned instead.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class n2_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public n2_2() {
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // The Offset cast throws ClassCastException for any other type, and it is skipped when the
        // call is intercepted.
        return TransformableKt.a((Offset) obj);
    }
}
