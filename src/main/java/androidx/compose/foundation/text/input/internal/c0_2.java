/*
 * Creates a new EditorBoundsInfo.Builder on each call; nothing is cached, so every caller gets its
 * own builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorBoundsInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
