/*
 * Exposes a MovableContent as a three-argument function: one uncast parameter, then a Composer and
 * an Integer, all forwarded to MovableContentKt.g.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class MovableContentGroupInvoker implements TernaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MovableContent movableContent;

    public MovableContentGroupInvoker(MovableContent movableContent) {
        this.movableContent = movableContent;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLL = interceptable != null ? interceptable.invokeLLL(1048576, this, p1, p2, p3) : null;
        // The cast of p2 or p3 fails before MovableContentKt.g runs when given the wrong type. p1
        // is never checked, so any object or null is accepted.
        return invokeLLL != null ? invokeLLL.objValue : MovableContentKt.g(this.movableContent, p1, (Composer) p2, (Integer) p3);
    }
}
