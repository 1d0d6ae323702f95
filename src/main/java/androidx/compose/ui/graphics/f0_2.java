/*
 * Returns every platform BlendMode constant in declaration order; as with any enum, each values()
 * call builds a new array.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class f0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.BlendMode[] a() {
        return android.graphics.BlendMode.values();
    }
}
