/*
 * Reads the selection end area rectangle from a SelectRangeGesture, so that framework call sits
 * behind one static method.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.RectF;
import android.view.inputmethod.SelectRangeGesture;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a1_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static RectF selectionEndArea(SelectRangeGesture selectRangeGesture) {
        return selectRangeGesture.getSelectionEndArea();
    }
}
