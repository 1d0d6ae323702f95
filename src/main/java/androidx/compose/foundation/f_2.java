/*
 * Captures a long, two booleans and an int. When invoked with a SurfaceView, it forwards all four,
 * plus the view, to AndroidExternalSurface_androidKt.g and returns its result.
 */
package androidx.compose.foundation;

import android.view.SurfaceView;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class f_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final long a;
    public final boolean b;
    public final int c;
    public final boolean d;

    /**
     * The two booleans go to fields b and d and are passed in that order. Swapping zOrderOnTop and
     * secure would still compile but change which flag the callee sees.
     */
    public f_2(long backgroundColor, boolean zOrderOnTop, int format, boolean secure) {
        this.a = backgroundColor;
        this.b = zOrderOnTop;
        this.c = format;
        this.d = secure;
    }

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
        // The view argument is cast to SurfaceView, so other types throw ClassCastException.
        return AndroidExternalSurface_androidKt.g(a, b, c, d, (SurfaceView) surfaceView);
    }
}
