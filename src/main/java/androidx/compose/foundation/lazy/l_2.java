/*
 * Captures a four-argument content function together with an int index and exposes them as a
 * three-argument function, so callers supply only the LazyItemScope, Composer and Integer. Invoke
 * passes all five values to LazyListIntervalContent.d. A static interceptor, when set and
 * returning non-null, answers first.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class l_2 implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FourArgFunction content;
    public final int itemIndex;

    public l_2(FourArgFunction fourArgFunction, int i) {
        this.content = fourArgFunction;
        // The index is fixed at construction, so each index needs its own instance.
        this.itemIndex = i;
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
        return LazyListIntervalContent.d(this.content, this.itemIndex, (LazyItemScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
