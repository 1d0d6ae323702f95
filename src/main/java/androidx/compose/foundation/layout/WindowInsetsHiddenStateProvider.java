/*
 * Returns the controller's hidden-state insets through
 * WindowInsetsAnimationController.getHiddenStateInsets. A null controller throws
 * NullPointerException.
 */
package androidx.compose.foundation.layout;

import android.graphics.Insets;
import android.view.WindowInsetsAnimationController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WindowInsetsHiddenStateProvider {

	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public static Insets getHiddenStateInsets(WindowInsetsAnimationController windowInsetsAnimationController) {
		return windowInsetsAnimationController.getHiddenStateInsets();
	}
}
