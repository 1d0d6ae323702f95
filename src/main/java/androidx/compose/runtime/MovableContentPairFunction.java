/*
 * Wraps a four-argument function as a three-argument one whose first argument is a kotlin Pair.
 * The held function, that Pair, a Composer and an Integer are passed to MovableContentKt.a.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Pair;

import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class MovableContentPairFunction implements TernaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FourArgFunction movableContent;

    public MovableContentPairFunction(FourArgFunction movableContent) {
        this.movableContent = movableContent;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLL = interceptable != null ? interceptable.invokeLLL(1048576, this, p1, p2, p3) : null;
        // p1 must be a Pair, p2 a Composer and p3 an Integer, or a ClassCastException is thrown
        // before MovableContentKt.a runs. The held function is passed on, not invoked here.
        return invokeLLL != null ? invokeLLL.objValue : MovableContentKt.a(this.movableContent, (Pair) p1, (Composer) p2, (Integer) p3);
    }
}
