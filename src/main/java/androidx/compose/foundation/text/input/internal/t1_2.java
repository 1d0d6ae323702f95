/*
 * Reads the granularity of a DeleteGesture and returns it.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class t1_2 {
    public static Interceptable $ic = null;
    public transient FieldHolder $fh;

    public static int a(DeleteGesture gesture) {
        // The platform returns its word or character granularity constant; a null gesture throws
        // NullPointerException.
        return gesture.getGranularity();
    }
}
