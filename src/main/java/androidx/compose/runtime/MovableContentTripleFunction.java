/*
 * Wraps a five-argument function as a three-argument one whose first argument is a kotlin Triple.
 * The held function, that Triple, a Composer and an Integer are passed to MovableContentKt.f.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.Triple;

import composablefunctions.FiveArgFunction;
import composablefunctions.TernaryFunction;

public final class MovableContentTripleFunction implements TernaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FiveArgFunction movableContent;

    public MovableContentTripleFunction(FiveArgFunction movableContent) {
        this.movableContent = movableContent;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object p1, Object p2, Object p3) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLLL = interceptable != null ? interceptable.invokeLLL(1048576, this, p1, p2, p3) : null;
        // A first argument that is not a Triple, such as a Pair, throws ClassCastException here.
        // Unlike MovableContentPairFunction, this class requires exactly a Triple.
        return invokeLLL != null ? invokeLLL.objValue : MovableContentKt.f(this.movableContent, (Triple) p1, (Composer) p2, (Integer) p3);
    }
}
