/*
 * Returns Shader.TileMode.DECAL, under which sampling outside the source bounds gives transparent
 * black rather than repeated pixels.
 */
package androidx.compose.ui.graphics;

import android.graphics.Shader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class l0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static Shader.TileMode a() {
        return Shader.TileMode.DECAL;
    }
}
