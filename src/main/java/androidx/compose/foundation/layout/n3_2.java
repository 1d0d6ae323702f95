/*
 * Static wrapper that returns the insets a WindowInsetsAnimationController currently applies, via
 * its getCurrentInsets method.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n3_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static Insets a(WindowInsetsAnimationController arg) {
        // A null controller throws NullPointerException.
        return arg.getCurrentInsets();
    }
}
