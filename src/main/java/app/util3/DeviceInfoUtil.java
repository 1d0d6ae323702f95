/*
 * Reads the device's telephony identifier through reflection and returns an empty string on any
 * failure. Also supplies fixed label strings and an MD5 hex helper that delegates to Md5Util.
 */
package app.util3;

import android.telephony.TelephonyManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.lang.reflect.Method;

public final class DeviceInfoUtil {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public static String getTelephonyId(TelephonyManager tm) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(65536, null, tm);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		// Without a TelephonyManager there is nothing to look up, so an empty string is returned.
		if (tm == null) {
			return "";
		}

		try {
			// calls TelephonyManager.getDeviceId() through reflection
			Class<?> clazz = tm.getClass();
			// The method name is built from getDeviceLabel, so an interceptor value for that label
			// changes which method is looked up.
			Method methodInfo = clazz.getMethod("get" + getDeviceLabel() + "Id");
			Object device = methodInfo.invoke(tm);
			// A null or non-String result falls through to the empty string.
			if (device instanceof String) {
				return (String) device;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getDeviceLabel() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(65537, null);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		return "Device";
	}

	public static String getPlatformLabel() {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeV(65538, null);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		return "Android";
	}

	public static String md5Hex(byte[] data, boolean toUppercase) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLZ(65539, null, data, toUppercase);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		return Md5Util.md5Hex(data, toUppercase);
	}

}
