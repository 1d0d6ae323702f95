/*
 * Binds seven inputs into a one-argument function over a GraphicsLayerScope: carousel state,
 * strategy, item count, an orientation flag, a draw-info holder, a shape and a centering flag.
 * Each invoke passes them, with the cast scope last, to CarouselKt.m. Because the inputs are fixed
 * when the object is built, every invocation reuses them against whatever scope it receives.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.Shape;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CarouselItemGraphicsLayer implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CarouselState state;
    public final Strategy strategy;
    /**
     * itemCount and the two booleans are primitives copied at construction.
     */
    public final int itemCount;
    public final boolean isVertical;
    /**
     * Held by reference, so the same object goes to the target on every invocation.
     */
    public final CarouselItemDrawInfoImpl itemDrawInfo;
    public final Shape shape;
    public final boolean isCentered;

    public CarouselItemGraphicsLayer(CarouselState state, Strategy strategy, int itemCount, boolean isVertical,
            CarouselItemDrawInfoImpl itemDrawInfo, Shape shape, boolean isCentered) {
        this.state = state;
        this.strategy = strategy;
        this.itemCount = itemCount;
        this.isVertical = isVertical;
        this.itemDrawInfo = itemDrawInfo;
        this.shape = shape;
        this.isCentered = isCentered;
    }

    @Override
    public final Object invoke(Object graphicsLayerScope) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, graphicsLayerScope);
            if (result != null) {
                return result.objValue;
            }
        }
        // The scope is cast and appended last, and a non-GraphicsLayerScope argument throws
        // ClassCastException.
        return CarouselKt.m(state, strategy, itemCount, isVertical, itemDrawInfo, shape, isCentered,
                (GraphicsLayerScope) graphicsLayerScope);
    }
}
