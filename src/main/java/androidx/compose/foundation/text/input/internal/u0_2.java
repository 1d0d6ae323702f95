/*
 * Casts an object to InsertGesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.InsertGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class u0_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static InsertGesture a(Object obj) {
        // Null comes back as null; any other type throws ClassCastException.
        return (InsertGesture) obj;
    }
}
