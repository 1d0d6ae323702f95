/*
 * Packages a Channel and a target value as a no-argument function. Unless an installed Titan
 * interceptor returns a result, invoke hands both values to AnimateAsStateKt.a.
 */
package androidx.compose.animation.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.Channel;

import composablefunctions.NullaryFunction;

public final class ChannelAnimateLambda implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Channel channel;
    public final Object target;

    public ChannelAnimateLambda(Channel channel, Object target) {
        this.channel = channel;
        this.target = target;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        // When the static $ic is null, no patch is installed and the call goes straight to the
        // delegate.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Both fields are final, so every call passes the same channel and target.
        return AnimateAsStateKt.a(this.channel, this.target);
    }
}
