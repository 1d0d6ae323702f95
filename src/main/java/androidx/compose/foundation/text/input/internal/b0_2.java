/*
 * Attaches an EditorBoundsInfo to a CursorAnchorInfo.Builder and returns the builder that the
 * framework call gives back, so calls can be chained.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static CursorAnchorInfo.Builder setEditorBoundsInfo(CursorAnchorInfo.Builder builder, EditorBoundsInfo editorBoundsInfo) {
        return builder.setEditorBoundsInfo(editorBoundsInfo);
    }
}
