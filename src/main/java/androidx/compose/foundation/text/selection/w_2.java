/*
 * Static bridge that returns the TextClassification attached to a TextSelection. It reads the
 * platform getter directly, with no check or conversion.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextSelection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class w_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static TextClassification a(TextSelection textSelection) {
        return textSelection.getTextClassification();
    }
}
