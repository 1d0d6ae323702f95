/*
 * Captures a ScrollNode, an int and a Placeable for a placement step. invoke casts its argument to
 * Placeable.PlacementScope and passes all four to ScrollNode.a, returning its result.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class u1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final ScrollNode a;
    public final int b;
    public final Placeable c;

    public u1_2(ScrollNode node, int offset, Placeable placeable) {
        this.a = node;
        this.b = offset;
        this.c = placeable;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // The values are fixed at construction, so a new instance is needed whenever the int or
        // the Placeable changes; the $ic hook can still override the result.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? ScrollNode.a(this.a, this.b, this.c, (Placeable.PlacementScope) obj) : invokeL.objValue;
    }
}
