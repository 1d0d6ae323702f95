/*
 * Casts an object to DeleteGesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class z0_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static DeleteGesture a(Object obj) {
        // Null comes back as null; any other type throws ClassCastException.
        return (DeleteGesture) obj;
    }
}
