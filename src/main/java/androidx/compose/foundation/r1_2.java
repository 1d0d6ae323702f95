/*
 * Captures a float value, a FloatValueRange and an int step count. On invoke it passes all three,
 * with the argument cast to SemanticsPropertyReceiver, to ProgressSemanticsKt.a and returns its
 * result.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;
import ranges.FloatValueRange;

public final class r1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The float and int are primitives copied in at construction, so later changes to the caller's
     * variables never reach this function.
     */
    public final float a;
    public final FloatValueRange b;
    public final int c;

    public r1_2(float value, FloatValueRange valueRange, int steps) {
        this.a = value;
        this.b = valueRange;
        this.c = steps;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The $ic hook is checked first; the semantics call runs only when the hook is null or
        // returns null.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? ProgressSemanticsKt.a(this.a, this.b, this.c, (SemanticsPropertyReceiver) obj) : invokeL.objValue;
    }
}
