/*
 * Reports whether an object is an InsertGesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.InsertGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class t0_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static boolean a(Object obj) {
        // instanceof gives false for null and for any other type, so this check never throws.
        return obj instanceof InsertGesture;
    }
}
