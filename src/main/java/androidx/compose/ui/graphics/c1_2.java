/*
 * Sets the given BlendMode on the given Paint in place, mutating that Paint and returning nothing
 * to the caller.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c1_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a(android.graphics.Paint paint, android.graphics.BlendMode blendMode) {
        paint.setBlendMode(blendMode);
    }
}
