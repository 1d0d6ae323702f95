/*
 * Adds one visible line's bounds to a CursorAnchorInfo.Builder, passing the four floats through
 * unchanged, and returns the builder for chaining.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.CursorAnchorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static CursorAnchorInfo.Builder addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        return builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
