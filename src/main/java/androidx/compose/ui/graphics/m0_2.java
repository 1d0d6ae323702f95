/*
 * Reads the packed ARGB color int held by a platform BlendModeColorFilter; a null filter throws
 * NullPointerException.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static int a(android.graphics.BlendModeColorFilter blendModeColorFilter) {
        return blendModeColorFilter.getColor();
    }
}
