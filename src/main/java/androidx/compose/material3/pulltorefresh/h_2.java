/*
 * Adapts a FloatProducer into a no-argument function. Each call hands the stored producer to
 * PullToRefreshKt.c and returns that method's result as an Object. i_2, j_2 and k_2 also store a
 * FloatProducer as their first value and pass it first to a PullToRefreshKt method.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class h_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FloatProducer a;

    public h_2(FloatProducer offsetProducer) {
        this.a = offsetProducer;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeV = $ic.invokeV(1048576, this)) !=
            null
        ) {
            return invokeV.objValue;
        }
        // The producer is passed itself, not a float read from it, so c decides when and how often
        // to evaluate it.
        return PullToRefreshKt.c(this.a);
    }
}
