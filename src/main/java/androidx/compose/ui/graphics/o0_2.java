/*
 * Creates a new platform BlendModeColorFilter from a color int and a BlendMode; m0_2 and n0_2 read
 * those two values back out.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class o0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.BlendModeColorFilter a(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(
                color,
                blendMode);
    }
}
