/*
 * Stateless unary adapter: invoke casts its argument to Integer and returns ScrollState.d of it,
 * after the hook check.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c2_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object index) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, index);
            if (result != null) {
                return result.objValue;
            }
        }
        // A null argument passes the Integer cast unchanged, and a non-Integer throws
        // ClassCastException.
        return ScrollState.d((Integer) index);
    }
}
