/*
 * Static helper that runs the given TextClassifier on a TextClassification.Request, such as one
 * built by n_2.a, and returns the resulting classification.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class o_2 {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static TextClassification a(TextClassifier textClassifier, TextClassification.Request request) {
        return textClassifier.classifyText(request);
    }
}
