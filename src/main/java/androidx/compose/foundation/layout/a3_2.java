/*
 * Captures a RectRulers, two ints and a Placeable, and works as a placement callback: invoke
 * receives a Placeable.PlacementScope and hands it, after the captured values in constructor
 * order, to RulerAlignmentKt.f.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class a3_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RectRulers a;
    /**
     * b and c go to the delegate in this order; swapping them at construction swaps them in the
     * call, with no check.
     */
    public final int b;
    public final int c;
    public final Placeable d;
    public a3_2(RectRulers a, int b, int c, Placeable d) {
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
        // The scope is the only value supplied per call; everything else was fixed when the object
        // was built.
        return RulerAlignmentKt.f(this.a, this.b, this.c, this.d, (Placeable.PlacementScope) o);
        }
    }
