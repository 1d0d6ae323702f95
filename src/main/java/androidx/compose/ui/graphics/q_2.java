/*
 * Returns the platform BlendMode.DST_OVER constant through a static method that holds no state and
 * performs no checks.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class q_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.BlendMode a() {
        return android.graphics.BlendMode.DST_OVER;
    }
}
