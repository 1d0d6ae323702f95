/*
 * Casts an object to SelectRangeGesture without checking it. A wrong type throws
 * ClassCastException, so b1_2.isSelectRangeGesture is the matching test.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.inputmethod.SelectRangeGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c1_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static SelectRangeGesture asSelectRangeGesture(Object obj) {
        return (SelectRangeGesture) obj;
    }
}
