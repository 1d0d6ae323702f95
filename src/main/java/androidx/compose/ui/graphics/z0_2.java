/*
 * Builds a platform blur RenderEffect, passing the x radius, the y radius and the Shader.TileMode
 * for edge sampling unchanged to RenderEffect.createBlurEffect.
 */
package androidx.compose.ui.graphics;

import android.graphics.Shader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class z0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.RenderEffect a(
            float radiusX,
            float radiusY,
            Shader.TileMode tileMode) {
        return android.graphics.RenderEffect.createBlurEffect(radiusX, radiusY, tileMode);
    }
}
