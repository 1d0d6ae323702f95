/*
 * Captures movable content and one parameter, then on each two-argument call passes them with the
 * composer and changed value to LinkComposer.e.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MovableContentComposeThunk implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MovableContent content;
    /**
     * Captured as Object, so any parameter type, or null, is accepted without checks.
     */
    public final Object parameter;

    public MovableContentComposeThunk(MovableContent content, Object parameter) {
        super();
        this.content = content;
        this.parameter = parameter;
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Only composer and changed come from the caller, while content and parameter are fixed
        // per instance.
        return LinkComposer.e(content, parameter, ((Composer) composer), ((Integer) changed));
    }
}
