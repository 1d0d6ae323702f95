/*
 * One-argument function over a ContentDrawScope that carries a page size, carousel state, a float
 * offset and a long layer color. invoke casts the scope and hands it, after the four stored
 * values, to CarouselKt.p, unless the Titan interceptor answers first.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CarouselContentDrawer implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CarouselPageSize pageSize;
    public final CarouselState state;
    public final float offset;
    /**
     * Kept as a raw long and passed on without any conversion.
     */
    public final long layerColor;

    public CarouselContentDrawer(CarouselPageSize pageSize, CarouselState state, float offset, long layerColor) {
        this.pageSize = pageSize;
        this.state = state;
        this.offset = offset;
        this.layerColor = layerColor;
    }

    @Override
    public final Object invoke(Object contentDrawScope) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, contentDrawScope);
            if (result != null) {
                return result.objValue;
            }
        }
        // Anything other than a ContentDrawScope fails this cast with ClassCastException.
        return CarouselKt.p(pageSize, state, offset, layerColor, (ContentDrawScope) contentDrawScope);
    }
}
