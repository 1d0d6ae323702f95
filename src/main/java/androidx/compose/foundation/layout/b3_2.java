/*
 * Captures a RectRulers, two ints and a Measurable, and on invoke hands them, followed by the
 * Placeable.PlacementScope argument, to RulerAlignmentKt.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class b3_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RectRulers a;
    public final int b;
    public final int c;
    /**
     * A Measurable, not a Placeable, is stored here; this class never measures it and only passes
     * it on, in fourth place, to the delegate.
     */
    public final Measurable d;
    public b3_2(RectRulers a, int b, int c, Measurable d) {
        super();
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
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
        // The scope arrives per call while the rulers, the two ints and the Measurable stay fixed,
        // in the same positional order as the constructor.
        return RulerAlignmentKt.b(this.a, this.b, this.c, this.d, (Placeable.PlacementScope) o);
        }
    }
