/*
 * Stateless two-argument function. It casts both inputs to IntRect and returns the result of
 * DropdownMenuPositionProvider.a on them, unless an installed interceptor returns a non-null
 * InterceptResult first.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.unit.IntRect;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DropdownMenuPositionAction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, param1, param2);
            if (result != null) {
                // When the interceptor handles the call, both IntRect casts and the delegate call
                // are skipped.
                return result.objValue;
            }
        }
        // Argument order is kept, so the first IntRect stays first in the delegate call. A
        // non-IntRect argument throws ClassCastException.
        return DropdownMenuPositionProvider.a((IntRect) param1, (IntRect) param2);
    }
}
