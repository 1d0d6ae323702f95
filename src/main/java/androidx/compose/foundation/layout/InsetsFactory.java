/*
 * Builds an android.graphics.Insets from four ints through Insets.of, in left, top, right, bottom
 * order.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class InsetsFactory {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static Insets createInsets(int i2, int i3, int i4, int i5) {
        return Insets.of(i2, i3, i4, i5);
    }
}
