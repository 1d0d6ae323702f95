/*
 * Captures movable content and, as a two-argument function taking composer and changed value,
 * passes all three to MovableContentKt.p.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MovableContentTwoArgThunk implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Unlike the link form, there is no per-call parameter, and only the content is forwarded.
     */
    public final MovableContent content;

    public MovableContentTwoArgThunk(MovableContent content) {
        super();
        this.content = content;
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor sees the raw arguments, before either cast.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // A null changed value passes the Integer cast, since casting null never fails.
        return MovableContentKt.p(content, ((Composer) composer), ((Integer) changed));
    }
}
