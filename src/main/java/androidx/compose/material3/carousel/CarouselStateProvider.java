/*
 * No-argument function that pairs an item index with another no-argument function and passes both
 * to CarouselStateKt.b on each invoke. This class stores stateFactory but never calls it itself.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class CarouselStateProvider implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int itemIndex;
    /**
     * Held by reference and forwarded unchanged.
     */
    public final NullaryFunction stateFactory;

    public CarouselStateProvider(int itemIndex, NullaryFunction stateFactory) {
        this.itemIndex = itemIndex;
        this.stateFactory = stateFactory;
    }

    @Override
    public final Object invoke() {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Both values are fixed per instance, so repeated calls pass identical inputs.
        return CarouselStateKt.b(itemIndex, stateFactory);
    }
}
