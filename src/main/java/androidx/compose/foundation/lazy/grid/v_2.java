/*
 * Binds a measure scope, a constraints long and two padding ints as a three-argument function;
 * each call forwards them, followed by two Integers and a one-argument placement function, to the
 * static b of the measure policy lambda class.
 */
package androidx.compose.foundation.lazy.grid;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class v_2 implements composablefunctions.TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyLayoutMeasureScope a;
    public final long b;
    public final int c;
    public final int d;

    @Override
    public final Object invoke(Object first, Object second, Object placement) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048576, this, first, second, placement)) != null) {
            return invokeLLL.objValue;
        }
        return LazyGridKt$rememberLazyGridMeasurePolicy$1$1.b(a, b, c, d, (Integer) first, (Integer) second, (composablefunctions.UnaryFunction) placement);
    }

    /**
     * The long is kept unchanged and passed on as is; the two ints follow it in before, after
     * order.
     */
    public v_2(LazyLayoutMeasureScope lazyLayoutMeasureScope, long constraints, int beforeContentPadding, int afterContentPadding) {
        this.a = lazyLayoutMeasureScope;
        this.b = constraints;
        this.c = beforeContentPadding;
        this.d = afterContentPadding;
    }
}
