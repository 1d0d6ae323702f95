/*
 * Enables Z support on a Canvas so drawn render nodes are ordered by elevation; r0_2 turns it off.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class q0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a(android.graphics.Canvas canvas) {
        canvas.enableZ();
    }
}
