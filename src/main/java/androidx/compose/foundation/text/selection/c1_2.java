/*
 * Stateless one-argument function that casts its input to Offset and returns
 * SelectionMagnifierKt.b of it.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

/**
 * Has no fields, so every instance behaves alike apart from the shared static interceptor.
 */
public final class c1_2 implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object offset) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor receives the argument before any cast.
            InterceptResult result = interceptable.invokeL(1048576, this, offset);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument that is not an Offset throws ClassCastException here.
        return SelectionMagnifierKt.b((Offset)offset);
    }
}
