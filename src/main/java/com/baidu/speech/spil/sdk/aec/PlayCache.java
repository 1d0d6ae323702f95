/*
 * Playback-cache shell in which every method is handed to the Titan runtime interceptor in $ic.
 * The static initializer gets that interceptor from the class-init interceptor before any method
 * runs. Each method then passes its call to $ic under its own numeric id, and the non-void methods
 * return the interceptor's value. When $ic is null or a call returns null, the getters fall back
 * to fixed values (0, null, false) and the void methods do nothing, so no data is kept here
 * without an interceptor.
 */
package com.baidu.speech.spil.sdk.aec;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PlayCache {
    /**
     * Public mutable flag that none of the shown methods read or write.
     */
    public static boolean isFirstData;
    // Titan hotfix interceptor; when set, it may take over a method and give its result
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Runs once at class load: the class-init interceptor is looked up by class id and type
        // descriptor, the interceptor it supplies becomes $ic, and flag bit 1 triggers the
        // post-init callback under the same id.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1012083138, "Lcom/baidu/speech/spil/sdk/aec/PlayCache;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1012083138, "Lcom/baidu/speech/spil/sdk/aec/PlayCache;");
                }
            }
        }
    }

    /**
     * When an interceptor's init context has flag bit 1 set, the constructor body is handed to it
     * along with this object; otherwise construction does nothing more.
     */
    public PlayCache() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static long getCurrentPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return result.longValue;
            }
        }
        // With no interceptor result, the position is 0.
        return 0L;
    }

    public static PlayCache getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65539, null);
            if (result != null) {
                return (PlayCache) result.objValue;
            }
        }
        // The result is null unless the interceptor supplies an object, so callers must check for
        // null before use.
        return null;
    }

    public static boolean isLastPackage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65540, null);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return false;
    }

    public static void reset(long position) {
        Interceptable interceptable = $ic;
        // Both branches end the method; the position only reaches the interceptor, and its result
        // is dropped.
        if (interceptable == null || interceptable.invokeJ(65541, null, position) == null) {
            return;
        }
    }

    public static void resetLastPackageFlag() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, null) == null) {
            return;
        }
    }

    public void close() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            return;
        }
    }

    /**
     * The three write overloads and writeLast box all their arguments into one array for
     * invokeCommon, each under a distinct id so the interceptor can tell them apart; without an
     * interceptor nothing is written.
     */
    public void write(byte[] data, int offset, int length, int mode, long time) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048577, this, new Object[]{data, offset, length, mode, time}) == null) {
            return;
        }
    }

    public void write(byte[] data, int offset, int length, int mode, long time, int extra) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048578, this, new Object[]{data, offset, length, mode, time, extra}) == null) {
            return;
        }
    }

    public void write(byte[] data, int offset, int length, int mode, long time, boolean flag) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048579, this, new Object[]{data, offset, length, mode, time, flag}) == null) {
            return;
        }
    }

    public void writeLast(byte[] data, int offset, int length, int mode, long time) {
        Interceptable interceptable = $ic;
        if (interceptable == null
                || interceptable.invokeCommon(1048580, this, new Object[]{data, offset, length, mode, time}) == null) {
            return;
        }
    }
}
