/*
 * Holds four padding floats and, when invoked with an InspectorInfo, passes them in left, top,
 * right, bottom order to PaddingKt.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m2_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Field letters follow constructor order, not declaration order: a is left, b top, c right, d
     * bottom.
     */
    public final float d;
    public final float a;
    public final float c;
    public final float b;

    public m2_2(float left, float top, float right, float bottom) {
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
        // The float order here must match the constructor's left, top, right, bottom order.
        return PaddingKt.b(this.a, this.b, this.c, this.d, (InspectorInfo) arg);
    }
}
