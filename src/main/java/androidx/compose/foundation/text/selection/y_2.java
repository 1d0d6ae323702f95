/*
 * Declares one static no-argument method with an empty body, so calling it has no effect.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class y_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a() {
    }
}
