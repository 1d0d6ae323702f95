/*
 * Process-wide entry point for request verification that forwards every call to a pluggable
 * NetVerifyProtocol. The single instance is built when the nested holder class is first
 * initialized, which happens on the first getInstance call; setProtocol then installs the
 * delegate. Until a protocol is set, both isVerify overloads and startVerify return false, and
 * getCookieYmgScsc returns null. Each method first offers the call to the Titan interceptor in
 * $ic, and a non-null result is returned in place of the normal body.
 */
package component.net.verify;

import android.os.Handler;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.net.callback.NetWorkCallback;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetVerifyUtil {

    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Delegate for all verification calls. It stays null until setProtocol is called, and each
     * method reads it once into a local so that a single call works with one value.
     */
    public NetVerifyProtocol mProtocol;

    public static NetVerifyUtil getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (NetVerifyUtil) result.objValue;
            }
        }
        // Touching the holder here triggers its class initialization, so the instance is built on
        // first use.
        return NetVerifyUtilHolder.get();
    }

    /**
     * The marker argument is never read; the holder passes null, and this constructor simply runs
     * the private one.
     */
    public NetVerifyUtil(NetVerifyMarker marker) {
        this();
    }

    /**
     * Has no work of its own; if the interceptor sets flag bit 1, initialization is handed to
     * invokeInitBody with this object.
     */
    private NetVerifyUtil() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public void setProtocol(NetVerifyProtocol protocol) {
        Interceptable interceptable = $ic;
        // The interceptor is consulted first, and the field is assigned only when that call
        // returns null.
        if (interceptable == null || interceptable.invokeL(1048579, this, protocol) == null) {
            mProtocol = protocol;
        }
    }

    public static class NetVerifyUtilHolder {
        public static final NetVerifyUtil INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            InterceptResult result = null;
            if (interceptable != null) {
                result = interceptable.invokeClinit(-1839547607,
                        "Lcomponent/net/verify/NetVerifyUtil$NetVerifyUtilHolder;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                }
            }
            // When a patched initializer takes over, the final INSTANCE is left null here, so get
            // and getInstance return null unless the interceptor answers getInstance.
            if (result != null && (result.flags & 1) != 0) {
                // a patched initializer takes over
                INSTANCE = null;
                interceptable.invokePostClinit(-1839547607,
                        "Lcomponent/net/verify/NetVerifyUtil$NetVerifyUtilHolder;");
            } else {
                // Normal path: the one instance is built during class initialization, which the
                // JVM runs once and thread-safely.
                INSTANCE = new NetVerifyUtil(null);
            }
        }

        private NetVerifyUtilHolder() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }

        public static NetVerifyUtil get() {
            return INSTANCE;
        }
    }

    /**
     * Asks the protocol whether this outgoing request needs verification; returns false when no
     * protocol is set.
     */
    public boolean isVerify(Request request) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, request);
            if (result != null) {
                return result.booleanValue;
            }
        }
        NetVerifyProtocol protocol = mProtocol;
        if (null != protocol) {
            return protocol.isVerify(request);
        }
        return false;
    }

    /**
     * Same check for a received response.
     */
    public boolean isVerify(Response response) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, response);
            if (result != null) {
                return result.booleanValue;
            }
        }
        NetVerifyProtocol protocol = mProtocol;
        if (null != protocol) {
            return protocol.isVerify(response);
        }
        return false;
    }

    /**
     * Hands the client, request, response, handler and callback to the protocol unchanged and
     * returns its result; returns false when no protocol is set.
     */
    public <T> boolean startVerify(final OkHttpClient okHttpClient, final Request request,
                                   final Response response, final Handler handler,
                                   final NetWorkCallback<T> networkCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLLL(1048580, this, okHttpClient, request, response,
                    handler, networkCallback);
            if (result != null) {
                return result.booleanValue;
            }
        }
        NetVerifyProtocol protocol = mProtocol;
        if (null != protocol) {
            return protocol.startVerify(okHttpClient, request, response, handler, networkCallback);
        }
        return false;
    }

    /**
     * Returns the protocol's cookie value for the URL, or null when no protocol is set.
     */
    public String getCookieYmgScsc(HttpUrl httpUrl) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, httpUrl);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        NetVerifyProtocol protocol = mProtocol;
        if (null != protocol) {
            return protocol.getCookieYmgScsc(httpUrl);
        }
        return null;
    }

}
