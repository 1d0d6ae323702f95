/*
 * Returns the platform ColorSpace.Named.BT2020_PQ enum constant from a static accessor; nothing in
 * the class is read or changed.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class x0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static ColorSpace.Named a() {
        return ColorSpace.Named.BT2020_PQ;
    }
}
