/*
 * Captures one Placeable and, on each invoke, passes it with the incoming Placeable.PlacementScope
 * to FillNode.a, returning that result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class p0_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once by the constructor; every invoke passes this same instance.
     */
    public final Placeable a;

    public p0_2(Placeable placeable) {
        this.a = placeable;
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
        // A non-PlacementScope argument throws ClassCastException at this cast.
        return FillNode.a(this.a, (Placeable.PlacementScope) arg);
    }
}
