/*
 * Exposes a MovableContent as a five-argument function. Three uncast parameters, then a Composer
 * and an Integer, are forwarded to MovableContentKt.j.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FiveArgFunction;

public final class MovableContentStateFunction5 implements FiveArgFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MovableContent movableContent;

    public MovableContentStateFunction5(MovableContent movableContent) {
        this.movableContent = movableContent;
    }

    @Override // composablefunctions.FiveArgFunction
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLLLL = interceptable != null ? interceptable.invokeLLLLL(1048576, this, p1, p2, p3, p4, p5) : null;
        // p4 must be a Composer and p5 an Integer, or the cast throws. The three leading
        // arguments, nulls included, reach MovableContentKt.j as given.
        return invokeLLLLL != null ? invokeLLLLL.objValue : MovableContentKt.j(this.movableContent, p1, p2, p3, (Composer) p4, (Integer) p5);
    }
}
