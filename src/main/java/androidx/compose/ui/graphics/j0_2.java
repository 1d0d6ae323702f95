/*
 * Builds a ComposeShader that blends two shaders with the given BlendMode; order matters, as the
 * first acts as destination and the second as source.
 */
package androidx.compose.ui.graphics;

import android.graphics.ComposeShader;
import android.graphics.Shader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class j0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static ComposeShader a(Shader shader, Shader shader2, android.graphics.BlendMode blendMode) {
        return new ComposeShader(
                shader,
                shader2,
                blendMode);
    }
}
