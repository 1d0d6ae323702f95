/*
 * Captures a LazyLayoutMeasureScope, packed constraints and two int bounds, then acts as a
 * three-argument function. Its Integer, Integer and UnaryFunction arguments are appended to those
 * four values in a call to LazyListKt$rememberLazyListMeasurePolicy$1$1.a. The static interceptor
 * is consulted first and wins when it returns non-null.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class r_2 implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final LazyLayoutMeasureScope measureScope;
    /**
     * Constraints are kept as a raw long and forwarded unchanged; this class never unpacks them.
     */
    public final long constraints;
    public final int startIndex;
    public final int endIndex;

    public r_2(LazyLayoutMeasureScope lazyLayoutMeasureScope, long j, int i, int i2) {
        this.measureScope = lazyLayoutMeasureScope;
        this.constraints = j;
        this.startIndex = i;
        this.endIndex = i2;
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
        // Argument order matters here: captured values come first and call arguments last.
        return LazyListKt$rememberLazyListMeasurePolicy$1$1.a(this.measureScope, this.constraints, this.startIndex, this.endIndex, (Integer) obj, (Integer) obj2, (UnaryFunction) obj3);
    }
}
