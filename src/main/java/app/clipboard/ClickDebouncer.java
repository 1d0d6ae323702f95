package app.clipboard;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ClickDebouncer {
    // Titan runtime interceptor; null unless a patch is installed.
    public static Interceptable $ic;
    public static long lastCallTime;
    public transient FieldHolder $fh;

    // True if called again within one second of the last accepted call.
    public static boolean isRapidCall() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65536, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis - lastCallTime;
        // Only accepted calls move lastCallTime. After one at 5000 ms, a call at 5400 is rapid and
        // one at 6000 is not. A zero or negative gap is accepted.
        if (0 < j && j < 1000) {
            return true;
        }
        lastCallTime = currentTimeMillis;
        return false;
    }
}
