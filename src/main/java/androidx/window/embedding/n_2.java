/*
 * Returns the WindowMetrics Class object from its static method a, with no other work.
 */
package androidx.window.embedding;

import android.view.WindowMetrics;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static Class a() {
        return WindowMetrics.class;
    }
}
