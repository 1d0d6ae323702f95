/*
 * Captures an outline and a color producer at construction. Each invoke draws through
 * TextFieldImplKt.c, passing the stored pair and the DrawScope argument.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class OutlineDrawBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ColorProducer $color;
    public final Outline $outline;

    /**
     * Outline comes first and color second. Neither is checked for null here.
     */
    public OutlineDrawBlock(Outline $outline, ColorProducer $color) {
        this.$outline = $outline;
        this.$color = $color;
    }

    @Override
    public final Object invoke(Object $this$drawWithCache) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, $this$drawWithCache);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument is cast to DrawScope, so any receiver that does not implement it throws
        // ClassCastException.
        return TextFieldImplKt.c(this.$outline, this.$color, (DrawScope) $this$drawWithCache);
    }
}
