/*
 * Captures nine values, a Modifier, vertical and horizontal arrangements, a horizontal alignment,
 * two ints, a TernaryFunction and two more ints, and on each invoke passes them in constructor
 * order, with a Composer and an Integer, to FlowLayoutKt.h.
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

public final class c1_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Modifier a;
    public final Arrangement.Vertical b;
    public final Arrangement.Horizontal c;
    public final Alignment.Horizontal d;
    /**
     * e and f are raw ints at positions five and six and are passed to the delegate without any
     * check.
     */
    public final int e;
    public final int f;
    public final TernaryFunction g;
    /**
     * h and i follow the TernaryFunction, so the ints stand at positions 5, 6, 8 and 9, and any
     * reordering must match FlowLayoutKt.h.
     */
    public final int h;
    public final int i;
    public c1_2(Modifier a, Arrangement.Vertical b, Arrangement.Horizontal c, Alignment.Horizontal d, int e, int f, TernaryFunction g, int h, int i) {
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
        // Only the last two arguments vary per call; both are cast by position.
        return FlowLayoutKt.h(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) o, (Integer) o1);
        }
    }
