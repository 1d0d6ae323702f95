/*
 * Wraps a four-argument block as a three-argument function whose first argument is a Pair, and
 * sends the block, pair, composer and changed value to MovableContentKt.k.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Pair;

import composablefunctions.FourArgFunction;

public final class MovableContentPairThunk implements composablefunctions.TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held unchanged and handed to MovableContentKt.k on every call.
     */
    public final FourArgFunction block;

    public MovableContentPairThunk(FourArgFunction block) {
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
        // A non-null first argument that is not a kotlin.Pair fails the cast with
        // ClassCastException before MovableContentKt.k runs.
        return MovableContentKt.k(block, ((Pair) parameters), ((Composer) composer), ((Integer) changed));
    }
}
