/*
 * Disables Z support on a Canvas, undoing q0_2 once elevation-ordered drawing is finished.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class r0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a(android.graphics.Canvas canvas) {
        canvas.disableZ();
    }
}
