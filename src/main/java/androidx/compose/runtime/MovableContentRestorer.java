/*
 * Holds a three-argument function and forwards it, with one uncast parameter, a Composer and an
 * Integer, to MovableContentKt.h, giving another three-argument function.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class MovableContentRestorer implements TernaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction contentFunction;

    public MovableContentRestorer(TernaryFunction contentFunction) {
        this.contentFunction = contentFunction;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLL = interceptable != null ? interceptable.invokeLLL(1048576, this, p1, p2, p3) : null;
        // Only p2 and p3 are cast, so p1 may be any object or null. A non-null interceptor result
        // stops MovableContentKt.h from being called.
        return invokeLLL != null ? invokeLLL.objValue : MovableContentKt.h(this.contentFunction, p1, (Composer) p2, (Integer) p3);
    }
}
