/*
 * Casts an untyped object to WindowInsetsAnimationController; null returns null and any other type
 * throws ClassCastException.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WindowInsetsAnimationControllerCaster {

	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public static WindowInsetsAnimationController asAnimationController(Object controller) {
		return (WindowInsetsAnimationController) controller;
	}
}
