/*
 * Holds one Placeable and acts as a layout's placement block. invoke casts its argument to
 * Placeable.PlacementScope and passes it, with the Placeable, to TextFieldImplKt.b.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function1;

public final class TextFieldPlacementLambda implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same Placeable is passed on every invoke, so placing a re-measured result needs a new
     * instance.
     */
    public final Placeable placeable;

    public TextFieldPlacementLambda(Placeable placeable) {
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, o);
            if (result != null) {
                return result.objValue;
            }
        }
        return TextFieldImplKt.b(this.placeable, (Placeable.PlacementScope) o);
    }
}
