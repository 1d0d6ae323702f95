/*
 * Returns the device ID by delegating to DeviceIdUtil, unless the $ic interceptor supplies a value
 * first.
 */
package app.util3;

import android.content.Context;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class DeviceIdProvider {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public static String getDeviceId(Context context) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(65536, null, context);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		// The ID comes from shared preferences there, or is generated and stored on first use.
		return DeviceIdUtil.getDeviceId(context);
	}

}
