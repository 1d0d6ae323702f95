/*
 * Maps network failures to integer codes. The constants are negative network error codes.
 * instanceOf and getInternalErrorCode recognise com.baidu.turbonet.net.UrlRequestException
 * instances by reflection and extract their internal code, and netErrorToAsrError turns a network
 * code into a speech-recognition error code. Both reflective methods share the class cached in
 * sUrlRequestErrorClazz, and each method defers to the $ic hook whenever it returns a result.
 */
package com.baidu.speech.net;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class NetError {
    public static final int ERR_ADDRESS_UNREACHABLE = -109;
    public static final int ERR_CONNECTION_CLOSED = -100;
    public static final int ERR_CONNECTION_RESET = -101;
    public static final int ERR_CONNECTION_TIMED_OUT = -118;
    public static final int ERR_INTERNET_DISCONNECTED = -106;
    public static final int ERR_NAME_NOT_RESOLVED = -105;
    public static final int ERR_TIMED_OUT = -7;
    /**
     * Set once the class is found; it stays null while the class cannot be loaded, so every call
     * retries the lookup.
     */
    public static Class sUrlRequestErrorClazz;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Asks the class-init storage for a hook for this class and installs it into $ic if one is
        // given. invokePostClinit is called when bit 1 of the returned flags is set.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1878020799, "Lcom/baidu/speech/net/NetError;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1878020799, "Lcom/baidu/speech/net/NetError;");
                }
            }
        }
    }

    private NetError() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    public static int getInternalErrorCode(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, o);
            if (invokeL != null) {
                return invokeL.intValue;
            }
        }
        // Anything that is not a UrlRequestException, including null, yields 0. This check also
        // fills sUrlRequestErrorClazz, so the lookup below normally finds it already cached.
        if (!instanceOf(o)) {
            return 0;
        }
        try {
            Class urlRequestException = sUrlRequestErrorClazz;
            if (urlRequestException == null) {
                sUrlRequestErrorClazz = Class.forName("com.baidu.turbonet.net.UrlRequestException");
                urlRequestException = sUrlRequestErrorClazz;
            }
            // Calls getCronetInternalErrorCode on o; a missing method, a failed call or a null
            // return lands in the catch and yields 0.
            return ((Integer) urlRequestException.getDeclaredMethod("getCronetInternalErrorCode", new Class[0]).invoke(o, new Object[0])).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean instanceOf(Object o) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65539, null, o);
            if (invokeL != null) {
                return invokeL.booleanValue;
            }
        }
        // If the class cannot be loaded, no object can be of that type, so false is returned.
        if (sUrlRequestErrorClazz == null) {
            try {
                sUrlRequestErrorClazz = Class.forName("com.baidu.turbonet.net.UrlRequestException");
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        return sUrlRequestErrorClazz.isInstance(o);
    }

    public static int netErrorToAsrError(int netError) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeI = interceptable.invokeI(65540, null, netError);
            if (invokeI != null) {
                return invokeI.intValue;
            }
        }
        // Only ERR_NAME_NOT_RESOLVED (-105) maps to 5004; every other code, e.g. ERR_TIMED_OUT
        // (-7), maps to 2100.
        switch (netError) {
            case ERR_NAME_NOT_RESOLVED:
                return 5004;
            default:
                return 2100;
        }
    }
}
