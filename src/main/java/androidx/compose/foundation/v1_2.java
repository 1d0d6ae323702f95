/*
 * Captures a Placeable and two ints. On invoke it passes them, with the argument cast to
 * Placeable.PlacementScope, to ScrollNode.c.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class v1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final Placeable a;
    public final int b;
    public final int c;

    /**
     * firstOffset goes to b and becomes the second argument of ScrollNode.c; secondOffset goes to
     * c and becomes the third. Swapping the two changes the call.
     */
    public v1_2(Placeable placeable, int firstOffset, int secondOffset) {
        this.a = placeable;
        this.b = firstOffset;
        this.c = secondOffset;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // A non-null result from the $ic hook overrides this call.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? ScrollNode.c(this.a, this.b, this.c, (Placeable.PlacementScope) obj) : invokeL.objValue;
    }
}
