/*
 * Captures a Measurable and acts as a placement callback: invoke passes it with the
 * Placeable.PlacementScope argument to RulerAlignmentKt.d and returns the result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class c3_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only captured value; this class never measures it and passes it as the delegate's first
     * argument.
     */
    public final Measurable a;
    public c3_2(Measurable a) {
        super();
        this.a = a;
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
        // A non-scope argument throws ClassCastException here.
        return RulerAlignmentKt.d(this.a, (Placeable.PlacementScope) o);
        }
    }
