/*
 * Holds four padding floats and, when invoked with an InspectorInfo, passes them in left, top,
 * right, bottom order to PaddingKt.c; it matches m2_2 except for the helper called.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class o2_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Letters follow constructor order: a left, b top, c right, d bottom; declaration order here
     * differs.
     */
    public final float d;
    public final float a;
    public final float c;
    public final float b;

    public o2_2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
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
        // Keep this order aligned with the constructor.
        return PaddingKt.c(this.a, this.b, this.c, this.d, (InspectorInfo) arg);
    }
}
