/*
 * Tests whether an object is an AnimatedImageDrawable; null, or an object of any other type,
 * yields false.
 */
package coil3.gif;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class a_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean a(Object obj) {
        if(obj instanceof android.graphics.drawable.AnimatedImageDrawable){
            return true;
        }
        return false;
    }
}
