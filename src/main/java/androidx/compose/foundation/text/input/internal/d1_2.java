/*
 * Reports whether an object is a DeleteRangeGesture; null gives false, so no separate null check
 * is needed before e1_2.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.DeleteRangeGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d1_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean isDeleteRangeGesture(Object obj) {
        return obj instanceof DeleteRangeGesture;
    }
}
