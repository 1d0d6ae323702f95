/*
 * Captures another UnaryFunction and an AndroidExternalSurfaceState. When invoked with an Android
 * Context, it forwards both, plus that context, to AndroidExternalSurface_androidKt.b and returns
 * its result.
 */
package androidx.compose.foundation;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A nested function object stored as-is; this adapter only passes it on and never calls it
     * itself.
     */
    public final composablefunctions.UnaryFunction a;
    public final AndroidExternalSurfaceState b;

    public d_2(composablefunctions.UnaryFunction onSurface, AndroidExternalSurfaceState surfaceState) {
        this.a = onSurface;
        this.b = surfaceState;
    }

    @Override
    public final Object invoke(Object context) {
        // Lets an installed Titan patch replace this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, context);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be an android.content.Context, or the cast throws ClassCastException.
        return AndroidExternalSurface_androidKt.b(a, b, (Context) context);
    }
}
