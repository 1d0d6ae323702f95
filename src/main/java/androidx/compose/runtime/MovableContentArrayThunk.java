/*
 * Wraps a six-argument block as a three-argument function whose call passes the block, the
 * parameters array, the composer and the changed value to MovableContentKt.d.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MovableContentArrayThunk implements composablefunctions.TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored unchanged, and this class never calls it directly.
     */
    public final composablefunctions.SixArgBlock block;

    public MovableContentArrayThunk(composablefunctions.SixArgBlock block) {
        super();
        this.block = block;
    }

    @Override  // composablefunctions.TernaryFunction
    public final Object invoke(Object parameters, Object composer, Object changed) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, parameters, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The first argument must be an Object array; an array such as String[] also passes the
        // cast, because Java arrays are covariant.
        return MovableContentKt.d(block, ((Object[]) parameters), ((Composer) composer), ((Integer) changed));
    }
}
