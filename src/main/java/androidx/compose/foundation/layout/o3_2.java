/*
 * Static wrapper that hands insets, alpha and fraction unchanged to
 * WindowInsetsAnimationController.setInsetsAndAlpha.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class o3_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static void a(WindowInsetsAnimationController arg, Insets insets, float alpha, float fraction) {
        // Nothing is returned; the effect lies entirely in the controller call.
        arg.setInsetsAndAlpha(insets, alpha, fraction);
    }
}
