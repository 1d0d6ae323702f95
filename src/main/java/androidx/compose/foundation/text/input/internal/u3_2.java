/*
 * Casts a one-argument call to SelectionMovementDeletionContext and passes it to a static method
 * of TextFieldKeyEventHandler. The class captures no state, so its instances behave alike.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class u3_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // z50.l_2
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null hook result is returned in place of the forward.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // An argument of another type throws ClassCastException.
        return TextFieldKeyEventHandler.b((SelectionMovementDeletionContext) obj);
    }
}
