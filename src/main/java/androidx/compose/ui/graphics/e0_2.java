/*
 * Returns the platform BlendMode.LIGHTEN constant from a stateless static method; every call
 * yields the same enum instance.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class e0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.BlendMode a() {
        return android.graphics.BlendMode.LIGHTEN;
    }
}
