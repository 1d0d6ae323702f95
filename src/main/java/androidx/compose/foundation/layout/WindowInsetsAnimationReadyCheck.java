/*
 * Reports whether an Android WindowInsetsAnimationController is ready by returning its isReady
 * value.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WindowInsetsAnimationReadyCheck {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * A null controller throws NullPointerException rather than returning false.
     */
    public static boolean isAnimationReady(WindowInsetsAnimationController controller) {
        return controller.isReady();
    }
}
