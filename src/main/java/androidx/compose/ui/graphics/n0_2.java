/*
 * Reads the BlendMode held by a platform BlendModeColorFilter, the counterpart of m0_2, which
 * reads that filter's color instead.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.BlendMode a(android.graphics.BlendModeColorFilter blendModeColorFilter) {
        return blendModeColorFilter.getMode();
    }
}
