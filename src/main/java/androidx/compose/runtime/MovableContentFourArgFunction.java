/*
 * Exposes a MovableContent as a four-argument function whose first two arguments pass uncast. It
 * has the same shape as MovableContentComposer4 but routes to MovableContentKt.e instead of
 * MovableContentKt.m.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;

public final class MovableContentFourArgFunction implements FourArgFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MovableContent movableContent;

    public MovableContentFourArgFunction(MovableContent movableContent) {
        this.movableContent = movableContent;
    }

    @Override // composablefunctions.FourArgFunction
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLLL = interceptable != null ? interceptable.invokeLLLL(1048576, this, p1, p2, p3, p4) : null;
        // The third argument must be a Composer and the fourth an Integer, or the cast throws.
        // Nulls in any position reach MovableContentKt.e as null.
        return invokeLLLL != null ? invokeLLLL.objValue : MovableContentKt.e(this.movableContent, p1, p2, (Composer) p3, (Integer) p4);
    }
}
