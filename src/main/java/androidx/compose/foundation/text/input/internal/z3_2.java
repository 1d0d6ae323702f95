/*
 * Captures a list and a TextStyleBuffer as a three-argument function. Each call forwards them,
 * followed by a value and a start and end position, to TextStyleBuffer.a.
 */
package androidx.compose.foundation.text.input.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.TernaryFunction;

public final class z3_2 implements TernaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final List a;

    public final TextStyleBuffer b;

    public z3_2(List spans, TextStyleBuffer styleBuffer) {
        this.a = spans;
        this.b = styleBuffer;
    }

    @Override
    public final Object invoke(Object value, Object start, Object end) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The three call arguments go to invokeLLL in the same order the delegate receives
            // them.
            InterceptResult result = interceptable.invokeLLL(1048576, this, value, start, end);
            if (result != null) {
                return result.objValue;
            }
        }
        // The value goes through uncast, while start and end must be Integer objects or the cast
        // throws ClassCastException.
        return TextStyleBuffer.a(a, b, value, (Integer)start, (Integer)end);
    }
}
