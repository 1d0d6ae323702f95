/*
 * Returns the platform BlendMode.MODULATE constant from a stateless static method; every call
 * yields the same enum instance.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.BlendMode a() {
        return android.graphics.BlendMode.MODULATE;
    }
}
