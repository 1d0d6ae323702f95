/*
 * Static bridge that asks an Android TextClassifier for a suggested selection. It passes the
 * request through unchanged and returns the platform's TextSelection as is.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextSelection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class v_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static TextSelection a(TextClassifier textClassifier, TextSelection.Request request) {
        return textClassifier.suggestSelection(request);
    }
}
