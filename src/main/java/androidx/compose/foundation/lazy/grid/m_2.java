/*
 * Turns a three-argument function into a four-argument one: each call casts scope, index, composer
 * and change flags and passes them with the captured function to LazyGridIntervalContent.d.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m_2 implements composablefunctions.FourArgFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final composablefunctions.TernaryFunction a;

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        InterceptResult invokeLLLL;
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned as is, skipping the casts below.
        if (interceptable != null && (invokeLLLL = interceptable.invokeLLLL(1048576, this, scope, index, composer, changed)) != null) {
            return invokeLLLL.objValue;
        }
        // Arguments of the wrong type throw ClassCastException here.
        return LazyGridIntervalContent.d(a, (LazyGridItemScope) scope, (Integer) index, (Composer) composer, (Integer) changed);
    }

    public m_2(composablefunctions.TernaryFunction ternaryFunction) {
        this.a = ternaryFunction;
    }
}
