/*
 * Sets a drawable's tint blend mode through one static helper that passes the given BlendMode
 * straight to Drawable.setTintBlendMode.
 */
package app.drawable;

import android.graphics.BlendMode;
import android.graphics.drawable.Drawable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * {@link Drawable} related helper methods.
 */
public final class TintUtil {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public static void applyBlendMode(Drawable drawable, BlendMode mode) {
		drawable.setTintBlendMode(mode);
	}

}
