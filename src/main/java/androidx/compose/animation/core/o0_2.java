/*
 * Unary callback holding a target value and a CoroutineScope. invoke casts its argument to
 * NullaryFunction and passes the target, the scope and that function to TransitionKt.b, unless the
 * static hook answers first.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

public final class o0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored as a plain Object, so a value of any type, including null, is passed through
     * unchanged.
     */
    public final Object target;
    public final CoroutineScope scope;

    public o0_2(Object target, CoroutineScope coroutineScope) {
        this.target = target;
        this.scope = coroutineScope;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An argument that is not a NullaryFunction throws ClassCastException, while null passes
        // the cast.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? TransitionKt.b(this.target, this.scope, (NullaryFunction) obj) : invokeL.objValue;
    }
}
