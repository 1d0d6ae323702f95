/*
 * Captures an AlignmentLine, a float, three ints, a Placeable and a fourth int, and on invoke
 * forwards all seven with the Placeable.PlacementScope argument to AlignmentLineKt.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class a_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AlignmentLine a;
    public final float b;
    public final int c;
    public final int d;
    public final int e;
    public final Placeable f;
    /**
     * g comes after the Placeable in both the constructor and the delegate call, so the ints map
     * by position: c, d and e before f, g after it.
     */
    public final int g;
    public a_2(AlignmentLine a, float b, int c, int d, int e, Placeable f, int g) {
        super();
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        }
    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object o) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        // The scope is cast by position; everything else was fixed at construction and is passed
        // in field order a to g.
        return AlignmentLineKt.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, (Placeable.PlacementScope) o);
        }
    }
