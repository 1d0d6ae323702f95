/*
 * Implements the six-argument block type for one captured movable content, and forwards the four
 * value arguments, the composer and the changed value with it to MovableContentKt.o.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MovableContentSixArgThunk implements composablefunctions.SixArgBlock {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MovableContent content;

    public MovableContentSixArgThunk(MovableContent content) {
        super();
        this.content = content;
    }

    @Override  // composablefunctions.SixArgBlock
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Unlike the other classes here, this passes the six arguments to the interceptor
            // packed into a new Object array through invokeCommon, and the array is allocated only
            // when an interceptor is set.
            InterceptResult result = interceptable.invokeCommon(1048576, this, new Object[]{first, second, third, fourth, composer, changed});
            if (result != null) {
                return result.objValue;
            }
        }
        return MovableContentKt.o(content, first, second, third, fourth, ((Composer) composer), ((Integer) changed));
    }
}
