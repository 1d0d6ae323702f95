/*
 * Static helper that sets handwriting bounds on an EditorBoundsInfo.Builder and returns the
 * builder call's result, so callers can keep chaining.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.RectF;
import android.view.inputmethod.EditorBoundsInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class z_2 {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static EditorBoundsInfo.Builder a(EditorBoundsInfo.Builder builder, RectF bounds) {
        return builder.setHandwritingBounds(bounds);
    }
}
