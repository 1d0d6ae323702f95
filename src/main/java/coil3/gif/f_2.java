/*
 * Registers an Animatable2 callback on an AnimatedImageDrawable so it receives that drawable's
 * animation start and end events; the call is delegated directly, with no checks.
 */
package coil3.gif;

import android.graphics.drawable.Animatable2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class f_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a(android.graphics.drawable.AnimatedImageDrawable drawable,
                                         Animatable2.AnimationCallback callback) {
        drawable.registerAnimationCallback(callback);
    }

}
