/*
 * Holds a Placeable until a placement scope is available. invoke offers the call to the static
 * Interceptable hook. Without an answer from the hook, it passes the placeable and the cast
 * Placeable.PlacementScope to IntrinsicSizeModifier.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class IntrinsicSizePlacementAdapter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable placeable;

    public IntrinsicSizePlacementAdapter(Placeable placeable) {
        this.placeable = placeable;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument that is not a PlacementScope fails the cast here; null reaches a as null.
        return IntrinsicSizeModifier.a(this.placeable, (Placeable.PlacementScope) obj);
    }
}
