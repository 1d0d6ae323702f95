/*
 * Holds a horizontal and a vertical float and, when invoked with an InspectorInfo, passes both to
 * PaddingKt.a, returning its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p2_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * a receives the first constructor argument and b the second; PaddingKt.a gets them in that
     * order.
     */
    public final float a;
    public final float b;

    public p2_2(float horizontal, float vertical) {
        this.a = horizontal;
        this.b = vertical;
    }

    @Override
    public final Object invoke(Object arg) {
        // An installed interceptor may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, arg);
            if (result != null) {
                return result.objValue;
            }
        }
        // Only the InspectorInfo varies per call.
        return PaddingKt.a(this.a, this.b, (InspectorInfo) arg);
    }
}
