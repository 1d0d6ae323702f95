/*
 * Static bridge that creates a platform TextSelection.Request.Builder over the given text and
 * start and end indices. The indices go to the platform constructor without any range check here.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextSelection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class x_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static TextSelection.Request.Builder a(CharSequence charSequence, int startIndex, int endIndex) {
        return new TextSelection.Request.Builder(charSequence, startIndex, endIndex);
    }
}
