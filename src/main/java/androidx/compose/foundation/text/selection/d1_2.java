/*
 * Stateless one-argument function that casts its input to AnimationVector2D and returns
 * SelectionMagnifierKt.d of it.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.animation.core.AnimationVector2D;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

/**
 * Holds no fields; instances differ only by identity and share the static interceptor.
 */
public final class d1_2 implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object vector) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, vector);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument that is not an AnimationVector2D throws ClassCastException here.
        return SelectionMagnifierKt.d((AnimationVector2D)vector);
    }
}
