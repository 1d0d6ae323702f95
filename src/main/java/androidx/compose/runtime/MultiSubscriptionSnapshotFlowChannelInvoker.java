/*
 * Pairs a MultiSubscriptionSnapshotFlowManager with a coroutine SendChannel as a one-argument
 * function. Each value given to invoke is handed, with both captured objects, to
 * MultiSubscriptionSnapshotFlowManager.sendToChannel, whose return value becomes the result. The
 * shared static interceptor is checked first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlinx.coroutines.channels.SendChannel;

public final class MultiSubscriptionSnapshotFlowChannelInvoker implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MultiSubscriptionSnapshotFlowManager manager;

    /**
     * The kotlinx.coroutines channel this wrapper feeds; each wrapper binds its own, so two
     * wrappers on one manager can target different channels.
     */
    public final SendChannel channel;

    public MultiSubscriptionSnapshotFlowChannelInvoker(MultiSubscriptionSnapshotFlowManager manager, SendChannel channel) {
        this.manager = manager;
        this.channel = channel;
    }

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
        return MultiSubscriptionSnapshotFlowManager.sendToChannel(this.manager, this.channel, obj);
    }
}
