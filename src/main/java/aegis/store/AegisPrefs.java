/*
 * Keeps one SharedPreferences file named "aegis" in device-protected storage and reads or writes
 * string values in it. getPrefString and putPrefString both go through getPrefs, which opens the
 * file once and reuses it for every later call. Each method first offers the call to the
 * interceptor in $ic, and a non-null result from it replaces the normal body.
 */
package aegis.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class AegisPrefs {
    public static SharedPreferences prefs;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Runs once at class load: a registered class-init interceptor may hand back the value for
        // $ic, and bit 1 of its flags asks for invokePostClinit to be called as well.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            InterceptResult invokeClinit = clinitInterceptable.invokeClinit(1842700166, "Lk30/h;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(1842700166, "Lk30/h;");
                }
            }
        }
    }

    public static String getPrefString(String key, String defValue, Context context) {
        InterceptResult invokeLLL;
        Interceptable interceptable = $ic;
        // A key that was never stored yields defValue.
        return (interceptable == null || (invokeLLL = interceptable.invokeLLL(65537, null, key, defValue, context)) == null) ? getPrefs(context).getString(key, defValue) : (String) invokeLLL.objValue;
    }

    public static SharedPreferences getPrefs(Context context) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(65538, null, context)) != null) {
            return (SharedPreferences) invokeL.objValue;
        }
        SharedPreferences result;
        // The check and the assignment share the class lock, so two threads calling at once still
        // open the file only once; the context of any call after the first is not used.
        synchronized (AegisPrefs.class) {
            if (prefs == null) {
                // Device-protected storage can be read before the user unlocks the device, so
                // these values are available during direct boot.
                prefs = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", Context.MODE_PRIVATE);
            }
            result = prefs;
        }
        return result;
    }

    public static void putPrefString(String key, String value, Context context) {
        Interceptable interceptable = $ic;
        // Here a non-null interceptor result means the write is skipped entirely.
        if (interceptable == null || interceptable.invokeLLL(65539, null, key, value, context) == null) {
            // apply() updates memory at once and writes to disk in the background, so a failed
            // disk write is not reported to the caller.
            getPrefs(context).edit().putString(key, value).apply();
        }
    }
}
