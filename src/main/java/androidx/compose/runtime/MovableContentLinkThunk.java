/*
 * Holds movable content and, as a three-argument function, passes it with the call's parameter,
 * composer and changed value to MovableContentKt.b.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MovableContentLinkThunk implements composablefunctions.TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only captured state, since the parameter varies with each call instead.
     */
    public final MovableContent content;

    public MovableContentLinkThunk(MovableContent content) {
        super();
        this.content = content;
    }

    @Override  // composablefunctions.TernaryFunction
    public final Object invoke(Object parameter, Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // All three call arguments reach the interceptor before any cast.
            InterceptResult result = interceptable.invokeLLL(1048576, this, parameter, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The parameter is forwarded uncast, while composer and changed are cast to Composer and
        // Integer.
        return MovableContentKt.b(content, parameter, ((Composer) composer), ((Integer) changed));
    }
}
