/*
 * Returns the platform BlendMode.XOR enum constant from a static accessor with no arguments, so
 * the result is fixed.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class y_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.BlendMode a() {
        return android.graphics.BlendMode.XOR;
    }
}
