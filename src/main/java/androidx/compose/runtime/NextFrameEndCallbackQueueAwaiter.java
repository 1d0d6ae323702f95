/*
 * A stateless one-argument function that passes each NextFrameEndAwaiter it receives to
 * NextFrameEndCallbackQueue.handleAwaiter and returns that result, after the static interceptor
 * has had the chance to answer.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NextFrameEndCallbackQueueAwaiter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object obj) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // No instance field is read here, so one instance can be reused for any awaiter.
        return NextFrameEndCallbackQueue.handleAwaiter((NextFrameEndCallbackQueue.NextFrameEndAwaiter) obj);
    }
}
