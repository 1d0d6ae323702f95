/*
 * Exposes a MovableContent as a six-argument function. The first four arguments pass uncast, and
 * the last two are cast to Composer and Integer for MovableContentKt.c.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.SixArgBlock;

public final class MovableContentSixArgFunction implements SixArgBlock {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MovableContent movableContent;

    public MovableContentSixArgFunction(MovableContent movableContent) {
        this.movableContent = movableContent;
    }

    @Override // composablefunctions.SixArgBlock
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        Interceptable interceptable = $ic;
        // The interceptor receives the six arguments packed into a new array. That array is
        // allocated only when an interceptor is set, so the usual path creates no extra object.
        InterceptResult invokeCommon = interceptable != null ? interceptable.invokeCommon(1048576, this, new Object[]{p1, p2, p3, p4, p5, p6}) : null;
        return invokeCommon != null ? invokeCommon.objValue : MovableContentKt.c(this.movableContent, p1, p2, p3, p4, (Composer) p5, (Integer) p6);
    }
}
