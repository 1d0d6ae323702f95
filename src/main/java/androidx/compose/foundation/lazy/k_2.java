/*
 * Adapts a three-argument function into the four-argument function interface. Invoke casts its
 * arguments to a LazyItemScope, an Integer, a Composer and an Integer, and passes them with the
 * stored delegate to LazyListIntervalContent.f, unless a static interceptor returns a result
 * first.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class k_2 implements FourArgFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction delegate;

    public k_2(TernaryFunction ternaryFunction) {
        this.delegate = ternaryFunction;
    }

    @Override // composablefunctions.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLLL = interceptable.invokeLLLL(1048576, this, obj, obj2, obj3, obj4);
            if (invokeLLLL != null) {
                return invokeLLLL.objValue;
            }
        }
        // Reached only when no interceptor is set or the interceptor returned null. A wrong
        // argument type fails here with ClassCastException.
        return LazyListIntervalContent.f(this.delegate, (LazyItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
    }
}
