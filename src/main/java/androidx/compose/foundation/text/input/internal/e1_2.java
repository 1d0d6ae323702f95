/*
 * Casts an object to DeleteRangeGesture without checking it; a wrong type throws
 * ClassCastException, while null passes through as null.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteRangeGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class e1_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static DeleteRangeGesture asDeleteRangeGesture(Object obj) {
        return (DeleteRangeGesture) obj;
    }
}
