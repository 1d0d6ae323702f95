/*
 * Stateless function that casts its single argument to a SemanticsPropertyReceiver and passes it
 * to CarouselKt.h, unless the Titan interceptor supplies the result.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CarouselSemanticsApplier implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object receiver) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, receiver);
            if (result != null) {
                return result.objValue;
            }
        }
        // With no fields, the receiver is the only input; a receiver of another type throws
        // ClassCastException.
        return CarouselKt.h((SemanticsPropertyReceiver) receiver);
    }
}
