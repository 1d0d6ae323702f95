/*
 * Binds one Placeable so that a placement block taking only a Placeable.PlacementScope can forward
 * both values to ParentSizeNode.a. A non-null result from the static interceptor short-circuits
 * that call.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class l0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Placeable placeable;

    public l0_2(Placeable placeable) {
        this.placeable = placeable;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        // The interceptor is static, so one set value applies to every instance; returning null
        // lets the normal path run.
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        return ParentSizeNode.a(this.placeable, (Placeable.PlacementScope) obj);
    }
}
