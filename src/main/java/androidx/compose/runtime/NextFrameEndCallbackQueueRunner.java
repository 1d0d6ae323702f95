/*
 * Pairs a NextFrameEndCallbackQueue with a no-argument block and, when invoked, hands both to
 * NextFrameEndCallbackQueue.runCallback, returning what it returns. The block is not called here
 * directly, so runCallback decides when and whether it runs. The static interceptor may answer
 * first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class NextFrameEndCallbackQueueRunner implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final NextFrameEndCallbackQueue queue;

    /**
     * Itself a NullaryFunction, so wrappers of this kind can nest; it is stored, not executed, at
     * construction.
     */
    public final NullaryFunction block;

    public NextFrameEndCallbackQueueRunner(NextFrameEndCallbackQueue queue, NullaryFunction block) {
        this.queue = queue;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return NextFrameEndCallbackQueue.runCallback(this.queue, this.block);
    }
}
