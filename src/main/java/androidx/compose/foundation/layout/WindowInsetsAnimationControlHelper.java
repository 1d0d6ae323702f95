/*
 * A static pass-through that asks a WindowInsetsController to run a controlled insets animation
 * through controlWindowInsetsAnimation, passing every argument unchanged.
 */
package androidx.compose.foundation.layout;

import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WindowInsetsAnimationControlHelper {

	public static Interceptable $ic;
	public transient FieldHolder $fh;

	/**
	 * No interceptor check is made here. A null windowInsetsController throws NullPointerException
	 * at the call.
	 */
	public static void controlInsetsAnimation(WindowInsetsController windowInsetsController, int types, long durationMillis, Interpolator interpolator, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
		windowInsetsController.controlWindowInsetsAnimation(types, durationMillis, interpolator, cancellationSignal, windowInsetsAnimationControlListener);
	}
}
