/*
 * Builds a platform RenderEffect that translates content by offsetX and offsetY, handing both
 * floats unchanged to RenderEffect.createOffsetEffect.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class y0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.RenderEffect a(float offsetX, float offsetY) {
        return android.graphics.RenderEffect.createOffsetEffect(offsetX, offsetY);
    }
}
