/*
 * Exposes a MovableContent as a four-argument function. The first two arguments go through uncast,
 * and the last two are cast to Composer and Integer before everything is passed to
 * MovableContentKt.m.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;

public final class MovableContentComposer4 implements FourArgFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MovableContent movableContent;

    public MovableContentComposer4(MovableContent movableContent) {
        this.movableContent = movableContent;
    }

    @Override // composablefunctions.FourArgFunction
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLLL = interceptable != null ? interceptable.invokeLLLL(1048576, this, p1, p2, p3, p4) : null;
        // Only the interceptor, when set and returning a result, bypasses MovableContentKt.m.
        // Otherwise that call's return value is returned unchanged.
        return invokeLLLL != null ? invokeLLLL.objValue : MovableContentKt.m(this.movableContent, p1, p2, (Composer) p3, (Integer) p4);
    }
}
