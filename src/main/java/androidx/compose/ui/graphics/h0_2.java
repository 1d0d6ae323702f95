/*
 * Casts an object to BlendModeColorFilter; null passes through as null, and any other type throws
 * ClassCastException, so check with g0_2 first.
 */
package androidx.compose.ui.graphics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class h0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.BlendModeColorFilter a(Object obj) {
        return (android.graphics.BlendModeColorFilter) obj;
    }
}
