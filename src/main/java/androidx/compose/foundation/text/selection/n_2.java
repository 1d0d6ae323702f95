/*
 * Static helper that calls build on a TextClassification request builder, so the Request carries
 * whatever settings the builder holds at that moment.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassification;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n_2 {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static TextClassification.Request a(TextClassification.Request.Builder builder) {
        return builder.build();
    }
}
