/*
 * Captures a coroutine Channel and a RoundedCornerShape and exposes them as a no-argument
 * function. Each call gives both to AnimatedShapeKt.a and returns its result, unless an installed
 * interceptor returns a non-null InterceptResult first.
 */
package androidx.compose.material3.internal;

import androidx.compose.foundation.shape.RoundedCornerShape;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.Channel;

public final class AnimatedShapeAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both fields are final and set once, so repeated invocations of the same instance always pass
     * the same channel and shape.
     */
    public final Channel channel;
    public final RoundedCornerShape shape;

    /**
     * The constructor takes the channel first and the shape second, matching the order of
     * arguments in the delegate call.
     */
    public AnimatedShapeAction(Channel channel, RoundedCornerShape shape) {
        this.channel = channel;
        this.shape = shape;
    }

    @Override
    public final Object invoke() {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // Handled by the interceptor: the delegate is skipped, so nothing is handed to
                // AnimatedShapeKt.a on this call.
                return result.objValue;
            }
        }
        return AnimatedShapeKt.a(this.channel, this.shape);
    }
}
