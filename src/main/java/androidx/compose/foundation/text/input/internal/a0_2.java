/*
 * Builds an EditorBoundsInfo from a builder the caller has already filled, through a single static
 * method that calls the framework's build().
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.EditorBoundsInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static EditorBoundsInfo build(EditorBoundsInfo.Builder builder) {
        return builder.build();
    }
}
