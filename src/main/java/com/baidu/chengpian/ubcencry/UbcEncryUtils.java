/*
 * Loads the native library "ubcencrynid" once, when the class is initialized, and exposes
 * ubcEncryNid, a native String-to-String function implemented in that library. A Titan class-init
 * interceptor or MagiRain can take over the loading step.
 */
package com.baidu.chengpian.ubcencry;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class UbcEncryUtils {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: a patch may replace the static initializer
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // Breaking out of this labeled block skips both the MagiRain check and the library load.
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1884156293, "Lcom/baidu/chengpian/ubcencry/UbcEncryUtils;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        // Stored in $ic only when the result carries one; otherwise $ic keeps its
                        // value.
                        $ic = interceptor;
                    }
                    // When bit 1 of the flags is set, post-init is signalled and the default load
                    // is skipped.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1884156293, "Lcom/baidu/chengpian/ubcencry/UbcEncryUtils;");
                        break init;
                    }
                }
            }
            if (MagiRain.interceptMethod(null, new Object[0], "com/baidu/chengpian/ubcencry/UbcEncryUtils", "<clinit>", "V", "")) {
                MagiRain.doElseIfBody();
            } else {
                try {
                    System.loadLibrary("ubcencrynid");
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Has no Java body; the call binds to the native library loaded in the static block.
     */
    public static native String ubcEncryNid(String str);
}
