/*
 * Builds a platform blur RenderEffect from horizontal and vertical radii, an input effect to blur
 * and the tile mode that decides edge sampling, returning it unstored.
 */
package androidx.compose.ui.graphics;

import android.graphics.Shader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a1_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.RenderEffect a(
            float radiusX,
            float radiusY,
            android.graphics.RenderEffect renderEffect,
            Shader.TileMode tileMode) {
        return android.graphics.RenderEffect.createBlurEffect(
                radiusX,
                radiusY,
                renderEffect,
                tileMode);
    }
}
