/*
 * Stateless adapter: invoke casts its one argument to ContentDrawScope and returns BorderKt.b of
 * it, so all instances behave alike.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b0_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object scope) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        // A null $ic and a null InterceptResult both fall through to the BorderKt.b call below.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        return BorderKt.b((ContentDrawScope) scope);
    }
}
