/*
 * Stores one FloatProducer. When called with one argument, it casts that argument to
 * SemanticsPropertyReceiver and passes it, after the producer, to PullToRefreshKt.e, returning e's
 * result. The producer is given as an object, so any reading of its value happens inside e at call
 * time.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class i_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FloatProducer a;

    public i_2(FloatProducer offsetProducer) {
        this.a = offsetProducer;
    }

    @Override
    public final Object invoke(Object receiver) {
        InterceptResult invokeL;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeL =
                $ic.invokeL(1048576, this, receiver)) !=
            null
        ) {
            return invokeL.objValue;
        }
        // A non-SemanticsPropertyReceiver argument throws ClassCastException here, after the hook
        // check and before e runs.
        return PullToRefreshKt.e(
            a,
            (SemanticsPropertyReceiver) receiver
        );
    }
}
