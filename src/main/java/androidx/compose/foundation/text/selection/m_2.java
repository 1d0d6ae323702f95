/*
 * Static helper that sets default locales on a TextClassification request builder and returns the
 * builder, so the call can be chained before the request is built.
 */
package androidx.compose.foundation.text.selection;

import android.os.LocaleList;
import android.view.textclassifier.TextClassification;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m_2 {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static TextClassification.Request.Builder a(TextClassification.Request.Builder builder, LocaleList localeList) {
        return builder.setDefaultLocales(localeList);
    }
}
