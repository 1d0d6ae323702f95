/*
 * Implements FloatProducer by returning PullToRefreshDefaults$Indicator$1$1.a for the single
 * stored state. Each call re-evaluates that method, so the float reflects the state at the time of
 * the call, not when the object was built.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.material3.internal.FloatProducer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class g_2 implements FloatProducer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PullToRefreshState a;

    public g_2(PullToRefreshState state) {
        this.a = state;
    }

    @Override
    public final float invoke() {
        InterceptResult invokeV;
        // An installed interceptor may supply the result instead.
        if (
            $ic != null &&
            (invokeV = $ic.invokeV(1048576, this)) !=
            null
        ) {
            // Reads the hook's primitive floatValue, because this method returns a float, not an
            // Object.
            return invokeV.floatValue;
        }
        return PullToRefreshDefaults$Indicator$1$1.a(a);
    }
}
