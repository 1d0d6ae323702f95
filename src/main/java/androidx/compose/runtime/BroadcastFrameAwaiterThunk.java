/*
 * Binds one frame time to a one-argument function that passes it, with the awaiter given at call
 * time, to BroadcastFrameClock.a.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BroadcastFrameAwaiterThunk implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor, and each call reuses it.
     */
    public final long frameTime;

    public BroadcastFrameAwaiterThunk(long frameTime) {
        super();
        this.frameTime = frameTime;
    }

    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object awaiter) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only a non-null result short-circuits the call; otherwise the delegation below runs.
            InterceptResult result = interceptable.invokeL(1048576, this, awaiter);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-null argument that is not a FrameAwaiter fails here with ClassCastException.
        return BroadcastFrameClock.a(frameTime, ((BroadcastFrameClock.FrameAwaiter) awaiter));
    }
}
