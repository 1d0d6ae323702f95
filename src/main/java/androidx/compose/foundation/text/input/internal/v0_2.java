/*
 * Reports whether an object is a RemoveSpaceGesture.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.RemoveSpaceGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class v0_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static boolean a(Object obj) {
        // Gives false for null and for any other type, without throwing.
        return obj instanceof RemoveSpaceGesture;
    }
}
