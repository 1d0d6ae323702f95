/*
 * Finishes an Android WindowInsetsAnimationController, passing shown through to finish unchanged.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WindowInsetsAnimationFinisher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * A null controller throws NullPointerException at the call.
     */
    public static void finishAnimationController(WindowInsetsAnimationController controller, boolean shown) {
        controller.finish(shown);
    }
}
