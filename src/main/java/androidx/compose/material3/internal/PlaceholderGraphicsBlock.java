/*
 * Holds a State reference for the placeholder. Each invoke passes it, with the GraphicsLayerScope
 * argument, to the decoratedPlaceholder helper, so layer properties can be computed from it.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PlaceholderGraphicsBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The State holder itself is stored, not a value read from it. This class never reads it.
     */
    public final State $showPlaceholder;

    public PlaceholderGraphicsBlock(State $showPlaceholder) {
        this.$showPlaceholder = $showPlaceholder;
    }

    @Override
    public final Object invoke(Object $this$graphicsLayer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$graphicsLayer);
            if (result != null) {
                return result.objValue;
            }
        }
        // The helper takes the State first and the cast layer scope second, and its return value
        // is passed back unchanged.
        return TextFieldImplKt$CommonDecorationBox$3$decoratedPlaceholder$1.a(this.$showPlaceholder, (GraphicsLayerScope) $this$graphicsLayer);
    }
}
