/*
 * Reports whether an object is a DeleteGesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class y0_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static boolean a(Object obj) {
        // Gives false for null and for any other type, without throwing.
        return obj instanceof DeleteGesture;
    }
}
