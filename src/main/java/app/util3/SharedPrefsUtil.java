/*
 * Reads and writes long and string values in one private SharedPreferences file whose name is set
 * in the static initializer. Getters return the stored value or the given default, and setters
 * write with commit. Each method lets the $ic interceptor answer first; the setters write only
 * when no interceptor is set or it returns null.
 */
package app.util3;

import android.content.Context;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class SharedPrefsUtil {
	/**
	 * Name of the preferences file; stays null when the runtime interceptor takes over class
	 * initialization.
	 */
	public static String PREFS_NAME;
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	static {
		ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
		init: {
			if (interceptable != null) {
				InterceptResult result = interceptable.invokeClinit(-2011408874, "Ls2/i;");
				if (result != null) {
					Interceptable interceptor = result.interceptor;
					if (interceptor != null) {
						$ic = interceptor;
					}
					if ((result.flags & 1) != 0) {
						interceptable.invokePostClinit(-2011408874, "Ls2/i;");
						break init;
					}
				}
			}
			// The name is the lowercase MD5 hex of a fixed string, 32 characters long and computed
			// once; the string's bytes use the platform default charset.
			PREFS_NAME = DeviceInfoUtil.md5Hex(("bdvrsetting").getBytes(), false);
		}
	}

	public static long getLongPref(Context context, String name, int value) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLLI(65537, null, context, name, value);
			if (result != null) {
				return result.longValue;
			}
		}
		// The int default is widened to long for getLong.
		return context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getLong(name, value);
	}

	public static String getStringPref(Context context, String name, String value) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLLL(65538, null, context, name, value);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		return context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE).getString(name, value);
	}

	public static void putLongPref(Context context, String name, long value) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeCommon(65539, null, new Object[]{context, name, value}) == null) {
			// commit writes synchronously; its boolean result is not checked.
			context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
					.putLong(name, value)
					.commit();
		}
	}

	public static void putStringPref(Context context, String name, String value) {
		Interceptable interceptable = $ic;
		if (interceptable == null || interceptable.invokeLLL(65540, null, context, name, value) == null) {
			context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
					.edit().putString(name, value)
					.commit();
		}
	}
}
