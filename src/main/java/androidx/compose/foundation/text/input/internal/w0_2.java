/*
 * Casts an object to RemoveSpaceGesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.RemoveSpaceGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class w0_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static RemoveSpaceGesture a(Object obj) {
        // Null comes back as null; any other type throws ClassCastException.
        return (RemoveSpaceGesture) obj;
    }
}
