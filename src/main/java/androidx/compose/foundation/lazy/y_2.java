/*
 * Wraps a four-argument function as a three-argument one of LazyItemScope, Composer and Integer,
 * the reverse of the four-argument adapters. It passes the wrapped function with those three
 * values to LazyListScope.b. A static interceptor can return a result before that call.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class y_2 implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FourArgFunction delegate;

    public y_2(FourArgFunction fourArgFunction) {
        // Stored once, so every invoke uses the same delegate.
        this.delegate = fourArgFunction;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, obj, obj2, obj3);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        return LazyListScope.b(this.delegate, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
