/*
 * Casts an object to AnimatedImageDrawable; null passes through, any other type throws
 * ClassCastException, which checking with gif.a_2.a first avoids.
 */
package coil3.gif;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class b_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static android.graphics.drawable.AnimatedImageDrawable a(Object obj){
        return (android.graphics.drawable.AnimatedImageDrawable) obj;
    }

}
