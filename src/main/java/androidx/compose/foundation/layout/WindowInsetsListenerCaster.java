/*
 * Casts an untyped object to WindowInsetsAnimationControlListener; null returns null and other
 * types throw ClassCastException.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationControlListener;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WindowInsetsListenerCaster {

	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public static WindowInsetsAnimationControlListener asControlListener(Object listener) {
		return (WindowInsetsAnimationControlListener) listener;
	}
}
