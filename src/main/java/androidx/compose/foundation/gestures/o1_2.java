/*
 * Captures a coroutine Channel and exposes MouseWheelScrollingLogic.b over it as a
 * NullaryFunction. Each invoke forwards the same Channel and returns b's result unless the
 * interceptor returns non-null first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.Channel;

import composablefunctions.NullaryFunction;

public final class o1_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and written only by the constructor, so every invoke passes this one Channel.
     */
    public final Channel a;

    public o1_2(Channel channel) {
        this.a = channel;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return result.objValue;
        }
        // l2_2 wraps a Channel the same way but calls TrackpadScrollingLogic.a instead.
        return MouseWheelScrollingLogic.b(this.a);
    }
}
