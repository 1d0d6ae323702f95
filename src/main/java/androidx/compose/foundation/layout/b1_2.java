/*
 * Captures ten values, a Modifier, vertical and horizontal arrangements, a horizontal alignment,
 * two ints, a FlowColumnOverflow, a TernaryFunction and two more ints, and on each invoke passes
 * them in constructor order, followed by a Composer and an Integer, to FlowLayoutKt.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class b1_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Modifier a;
    public final Arrangement.Vertical b;
    public final Arrangement.Horizontal c;
    public final Alignment.Horizontal d;
    /**
     * e and f are plain ints with no range check; they go to the delegate at positions five and
     * six.
     */
    public final int e;
    public final int f;
    public final FlowColumnOverflow g;
    public final TernaryFunction h;
    /**
     * i and j follow the TernaryFunction both here and in the delegate call, so adding or
     * reordering a parameter must move them in both places.
     */
    public final int i;
    public final int j;
    public b1_2(Modifier a, Arrangement.Vertical b, Arrangement.Horizontal c, Alignment.Horizontal d, int e, int f, FlowColumnOverflow g, TernaryFunction h, int i, int j) {
        super();
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        }
    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object o, Object o1) {
        // An installed Titan interceptor may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        // Only the Composer and Integer vary per call; a wrong type in either position throws
        // ClassCastException before FlowLayoutKt.c runs.
        return FlowLayoutKt.c(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) o, (Integer) o1);
        }
    }
