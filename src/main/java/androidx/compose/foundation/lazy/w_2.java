/*
 * Adapts a three-argument function to the four-argument function interface. It passes that
 * function to LazyListScope.a together with a LazyItemScope, an Integer, a Composer and an Integer
 * cast from the call arguments. It has the same shape as the adapter forwarding to
 * LazyListIntervalContent.f but targets a different callee.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class w_2 implements FourArgFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction delegate;

    public w_2(TernaryFunction ternaryFunction) {
        this.delegate = ternaryFunction;
    }

    @Override // composablefunctions.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Checked first; a null result falls through to the forwarding call.
            InterceptResult invokeLLLL = interceptable.invokeLLLL(1048576, this, obj, obj2, obj3, obj4);
            if (invokeLLLL != null) {
                return invokeLLLL.objValue;
            }
        }
        return LazyListScope.a(this.delegate, (LazyItemScope) obj, (Integer) obj2, (Composer) obj3, (Integer) obj4);
    }
}
