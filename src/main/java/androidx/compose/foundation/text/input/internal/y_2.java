/*
 * Sets the editor bounds on an EditorBoundsInfo.Builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.RectF;
import android.view.inputmethod.EditorBoundsInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class y_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static EditorBoundsInfo.Builder a(EditorBoundsInfo.Builder builder, RectF rectF) {
        // Returns the builder from setEditorBounds so calls can chain; a null builder throws
        // NullPointerException.
        return builder.setEditorBounds(rectF);
    }
}
