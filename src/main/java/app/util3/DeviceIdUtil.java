/*
 * Provides a device ID that stays the same across calls. The first call builds it from the
 * telephony ID and the Android ID and stores it in shared preferences under one key; later calls
 * read the stored value.
 */
package app.util3;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class DeviceIdUtil {
	public static Interceptable $ic;
	public transient FieldHolder $fh;

	public static String getDeviceId(Context context) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(65537, null, context);
			if (result != null) {
				return (String) result.objValue;
			}
		}
		String preg_shpName = "device_id";
		String deviceID = SharedPrefsUtil.getStringPref(context, preg_shpName,"");
		// An empty stored string counts as missing, just like an absent entry.
		if(TextUtils.isEmpty(deviceID)){
			deviceID = generateDeviceId(context);
			// Storing the value here means it is generated once; it changes only if the preference
			// entry is cleared.
			SharedPrefsUtil.putStringPref(context, preg_shpName, deviceID);
		}else{
			new StringBuilder().append("read deviceID:").append(deviceID);
		}
		return deviceID;
	}

    public static String generateDeviceId(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, context);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        String telephonyId = DeviceInfoUtil.getTelephonyId((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // An empty Android ID becomes "0", and the ID is then reversed: "ab12" gives "21ba" and a
        // result like "<telephony>|21ba", or "|21ba" when the telephony ID is empty.
        if (TextUtils.isEmpty(androidId))
            androidId = "0";
        StringBuffer androidIdBuf = new StringBuffer(androidId);
        androidId = androidIdBuf.reverse().toString();
        return telephonyId + "|" + androidId;
    }
}
