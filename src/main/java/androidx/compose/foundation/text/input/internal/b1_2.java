/*
 * Tests whether any object is a SelectRangeGesture; a null argument gives false, as instanceof
 * does for null.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectRangeGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b1_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean isSelectRangeGesture(Object obj) {
        return obj instanceof SelectRangeGesture;
    }
}
