/*
 * Wraps a five-argument block as a three-argument function whose first argument is a Triple, and
 * sends the block, triple, composer and changed value to MovableContentKt.i.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Triple;

public final class MovableContentTripleThunk implements composablefunctions.TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction and passed along without being called here.
     */
    public final composablefunctions.FiveArgFunction block;

    public MovableContentTripleThunk(composablefunctions.FiveArgFunction block) {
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
        // A non-null first argument that is not a kotlin.Triple throws ClassCastException here, so
        // a Pair, for instance, is rejected.
        return MovableContentKt.i(block, ((Triple) parameters), ((Composer) composer), ((Integer) changed));
    }
}
