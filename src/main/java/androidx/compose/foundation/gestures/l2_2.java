/*
 * Captures a coroutine Channel and exposes TrackpadScrollingLogic.a over it as a NullaryFunction.
 * Each invoke passes that same Channel and returns the result, unless the interceptor returns
 * non-null first. o1_2 does the same for MouseWheelScrollingLogic.b.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.Channel;

import composablefunctions.NullaryFunction;

public final class l2_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final, and assigned only in the constructor.
     */
    public final Channel a;

    public l2_2(Channel channel) {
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
        // Only the captured Channel is passed, since invoke itself takes no input.
        return TrackpadScrollingLogic.a(this.a);
    }
}
