/*
 * Maps a platform BlendMode to its enum ordinal; a null argument throws NullPointerException at
 * the ordinal call.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static int a(android.graphics.BlendMode blendMode) {
        return blendMode.ordinal();
    }
}
