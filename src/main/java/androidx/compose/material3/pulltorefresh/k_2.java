/*
 * Stores a FloatProducer, a long and an int. As a two-argument function it passes these, then the
 * call's Composer and Integer, to PullToRefreshKt.d and returns its result. Like the other
 * two-argument classes here, the call's own arguments follow the stored values.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class k_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FloatProducer a;
    public final long b;
    public final int c;

    public k_2(FloatProducer offsetProducer, long color, int mode) {
        this.a = offsetProducer;
        this.b = color;
        this.c = mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        InterceptResult invokeLL;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeLL =
                $ic.invokeLL(1048576, this, composer, changed)) !=
            null
        ) {
            return invokeLL.objValue;
        }
        // The int in field c and the Integer argument are separate values; c is fixed at
        // construction, while changed arrives fresh with each call.
        return PullToRefreshKt.d(
            a,
            b,
            c,
            (Composer) composer,
            (Integer) changed
        );
    }
}
