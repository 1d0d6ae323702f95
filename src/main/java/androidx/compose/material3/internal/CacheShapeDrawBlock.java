/*
 * Captures a shape and a color producer when it is built. On each invoke it passes them, together
 * with the CacheDrawScope argument, to TextFieldImplKt.h, so the same instance can be handed to a
 * cached draw without supplying them again.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Shape;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CacheShapeDrawBlock implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ColorProducer $color;
    public final Shape $shape;

    /**
     * Parameter order is shape first, then color. Both are stored as given, with no null check.
     */
    public CacheShapeDrawBlock(Shape shape, ColorProducer color) {
        this.$shape = shape;
        this.$color = color;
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
        // The helper receives the shape, then the color, then the scope, which is not the order
        // the fields are declared in.
        return TextFieldImplKt.h(this.$shape, this.$color, (CacheDrawScope) $this$drawWithCache);
    }
}
