/*
 * Holds a Placeable, a float and an AnimateWithFadingNode. On invoke it hands these three, plus
 * the argument cast to Placeable.PlacementScope, to the static AnimateWithFadingNode.b and returns
 * that result.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class e_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable a;
    public final float b;
    public final AnimateWithFadingNode c;

    public e_2(Placeable placeable, float f, AnimateWithFadingNode animateWithFadingNode) {
        this.a = placeable;
        this.b = f;
        this.c = animateWithFadingNode;
    }

    @Override
    public final Object invoke(Object placementScope) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
            if (result != null) {
                return result.objValue;
            }
        }
        // Arguments go out in field order a, b, c, which matches the constructor parameters, so
        // the float given as f is always the second argument. Any argument that is neither a
        // PlacementScope nor null fails the cast with ClassCastException.
        return AnimateWithFadingNode.b(this.a, this.b, this.c, (Placeable.PlacementScope) placementScope);
    }
}
