/*
 * Binds a Modifier, a NullaryFunction, a long and two ints, so the composable call
 * LevitatedPaneScrimKt.a can be repeated later from only a Composer and an Integer. invoke adds
 * those two arguments after the five bound values.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class f0_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Modifier a;
    public final NullaryFunction b;
    public final long c;
    public final int d;
    public final int e;

    public f0_2(Modifier modifier, NullaryFunction nullaryFunction, long j, int i, int i2) {
        this.a = modifier;
        this.b = nullaryFunction;
        this.c = j;
        this.d = i;
        this.e = i2;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, num);
            if (result != null) {
                return result.objValue;
            }
        }
        // The two ints d and e keep constructor order, so swapping them at construction compiles
        // unnoticed. The composer must be a Composer and num an Integer or null, or the casts
        // throw ClassCastException.
        return LevitatedPaneScrimKt.a(this.a, this.b, this.c, this.d, this.e, (Composer) composer, (Integer) num);
    }
}
