/*
 * Tests whether an object is a platform BlendModeColorFilter; a null argument yields false, since
 * instanceof rejects null.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class g0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean a(Object obj) {
        return obj instanceof android.graphics.BlendModeColorFilter;
    }
}
