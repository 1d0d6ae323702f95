/*
 * Stateless unary adapter: invoke casts its argument to SurfaceView and returns
 * AndroidExternalSurface_androidKt.f of it, unless the static hook answers first.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class e_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object surfaceView) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, surfaceView);
            if (result != null) {
                return result.objValue;
            }
        }
        // Any argument that is not a SurfaceView throws ClassCastException here.
        return AndroidExternalSurface_androidKt.f((SurfaceView) surfaceView);
    }
}
