/*
 * Sets how many times an AnimatedImageDrawable repeats by passing count straight to
 * setRepeatCount, with no check of its value.
 */
package coil3.gif;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a(android.graphics.drawable.AnimatedImageDrawable drawable, int count) {
        drawable.setRepeatCount(count);
    }

}
