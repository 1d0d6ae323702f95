/*
 * Holds the State that governs the prefix. Each invoke passes it, together with the
 * GraphicsLayerScope argument, to the decoratedPrefix helper, whose result is returned unchanged.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class PrefixGraphicsBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The State object is kept rather than its value, and no read of it happens in this class.
     */
    public final State $showPrefix;

    public PrefixGraphicsBlock(State $showPrefix) {
        this.$showPrefix = $showPrefix;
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
        // A receiver that is not a GraphicsLayerScope throws ClassCastException here, before the
        // helper is entered.
        return TextFieldImplKt$CommonDecorationBox$3$decoratedPrefix$1.a(this.$showPrefix, (GraphicsLayerScope) $this$graphicsLayer);
    }
}
