/*
 * Casts an object to SelectGesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class x0_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static SelectGesture a(Object obj) {
        // Null comes back as null; any other type throws ClassCastException.
        return (SelectGesture) obj;
    }
}
