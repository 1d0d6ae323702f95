/*
 * Reads the View's unique drawing id from the platform as a long; a null view throws
 * NullPointerException.
 */
package androidx.compose.ui.graphics;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i0_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static long a(View view) {
        return view.getUniqueDrawingId();
    }
}
