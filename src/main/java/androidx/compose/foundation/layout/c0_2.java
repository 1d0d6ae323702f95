/*
 * Captures eleven values, an int, a Modifier, two arrangements, a vertical alignment, two ints, a
 * ContextualFlowRowOverflow, a FourArgFunction and two more ints, and on each invoke passes them
 * in constructor order, with a Composer and an Integer, to ContextualFlowLayoutKt.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.FourArgFunction;

public final class c0_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * This int comes before the Modifier, so the ints sit at positions 1, 6, 7, 10 and 11 of the
     * constructor and keep those places in the delegate call.
     */
    public final int a;
    public final Modifier b;
    public final Arrangement.Horizontal c;
    public final Arrangement.Vertical d;
    public final Alignment.Vertical e;
    public final int f;
    public final int g;
    public final ContextualFlowRowOverflow h;
    /**
     * Handed unchanged to the delegate; this class never calls it.
     */
    public final FourArgFunction i;
    public final int j;
    public final int k;
    public c0_2(int a, Modifier b, Arrangement.Horizontal c, Arrangement.Vertical d, Alignment.Vertical e, int f, int g, ContextualFlowRowOverflow h, FourArgFunction i, int j, int k) {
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
        this.k = k;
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
        // The Composer and Integer come last, after all eleven captured values; a wrong type in
        // either place throws ClassCastException before the delegate runs.
        return ContextualFlowLayoutKt.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, (Composer) o, (Integer) o1);
        }
    }
