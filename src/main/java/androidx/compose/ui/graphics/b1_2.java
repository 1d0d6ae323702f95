/*
 * Wraps the given RenderEffect in a platform offset effect that shifts its output by offsetX
 * horizontally and offsetY vertically, returning the new effect unstored.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b1_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.RenderEffect a(
            float offsetX,
            float offsetY,
            android.graphics.RenderEffect renderEffect) {
        return android.graphics.RenderEffect.createOffsetEffect(
                offsetX,
                offsetY,
                renderEffect);
    }
}
