/*
 * Acts as a stateless two-argument function that casts its inputs to SaverScope and
 * SelectionRegistrarImpl and passes them to SelectionRegistrarImpl.d, returning the result.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

/**
 * Has no fields beyond $ic and $fh, so one instance can serve any number of calls.
 */
public final class SelectionRegistrarSaver implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public Object invoke(Object scope, Object registrar) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, scope, registrar);
            if (result != null) {
                return result.objValue;
            }
        }
        // Argument order follows the function: scope first, then registrar. A registrar of another
        // type throws ClassCastException.
        return SelectionRegistrarImpl.d((SaverScope) scope, (SelectionRegistrarImpl) registrar);
    }
}
