/*
 * Adapts a six-argument block to a three-argument function. It passes the block, an Object[] of
 * parameters, a Composer and an Integer to MovableContentKt.n.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.SixArgBlock;
import composablefunctions.TernaryFunction;

public final class MovableContentArrayFunction implements TernaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SixArgBlock contentFunction;

    public MovableContentArrayFunction(SixArgBlock contentFunction) {
        this.contentFunction = contentFunction;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLL = interceptable != null ? interceptable.invokeLLL(1048576, this, p1, p2, p3) : null;
        // p1 has to be an Object array, p2 a Composer and p3 an Integer; a wrong type throws
        // ClassCastException, while a null passes through. The block is handed on, not called
        // here.
        return invokeLLL != null ? invokeLLL.objValue : MovableContentKt.n(this.contentFunction, (Object[]) p1, (Composer) p2, (Integer) p3);
    }
}
