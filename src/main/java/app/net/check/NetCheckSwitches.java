/*
 * Loads three net-check on/off switches from PrefsStore once and serves them through a lazily
 * created singleton. The nested InstanceHolder builds that singleton in its own class initializer,
 * so the preferences are read when getInstance first reaches the holder, not when NetCheckSwitches
 * loads. Each public method first offers the call to $ic, and the getters return the hook's
 * booleanValue whenever it gives a result.
 */
package app.net.check;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class NetCheckSwitches {
    /**
     * Assigned only from outside this class; InstanceHolder keeps a separate $ic of its own.
     */
    public static Interceptable $ic = null;
    /**
     * Each key below is read as a boolean preference in the constructor and defaults to false when
     * absent.
     */
    public static final String NET_CHECK_SWITCH = "net_check_switch";
    public static final String WEB_NET_CHECK_SWITCH = "web_net_check_switch";
    public static final String WEB_SSL_NET_CHECK_SWITCH = "web_ssl_net_check_switch";
    public transient FieldHolder $fh;
    public boolean netCheckEnabled;
    public boolean webNetCheckEnabled;
    public boolean webSslNetCheckEnabled;

    public NetCheckSwitches() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 hands the whole constructor body to the interceptor, so none of the three
            // preferences is read.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Values are captured once here, and the getters return these stored copies rather than
        // rereading PrefsStore.
        this.netCheckEnabled = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean(NET_CHECK_SWITCH, false);
        this.webNetCheckEnabled = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean(WEB_NET_CHECK_SWITCH, false);
        this.webSslNetCheckEnabled = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean(WEB_SSL_NET_CHECK_SWITCH, false);
    }

    // Entry point used by the lazy holder below.
    public NetCheckSwitches(NetCheckUtil marker) {
        this();
    }

    /**
     * The JVM runs the static block below once, on first access to this class, so instance is
     * created when getInstance first touches InstanceHolder.
     */
    public static class InstanceHolder {
        public static NetCheckSwitches instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            l1: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(1176304904, "La9/a$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // With bit 1 set, the break skips construction, so this block leaves
                        // instance unassigned.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(1176304904, "La9/a$a;");
                            break l1;
                        }
                    }
                }
                // Null is passed for the marker; the delegating constructor ignores it and calls
                // this().
                instance = new NetCheckSwitches(null);
            }
        }

        public static NetCheckSwitches getInstance() {
            return instance;
        }
    }

    public static NetCheckSwitches getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A null $ic or null result falls back to the holder's instance, and this first reference
        // to InstanceHolder is what triggers its initialization.
        return (interceptable == null || (invokeV = interceptable.invokeV(65538, null)) == null) ? InstanceHolder.getInstance() : (NetCheckSwitches) invokeV.objValue;
    }

    public boolean isWebNetCheckEnabled() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Returns the value captured at construction unless $ic returns a result, whose
        // booleanValue then wins.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? this.webNetCheckEnabled : invokeV.booleanValue;
    }

    public boolean isWebSslNetCheckEnabled() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? this.webSslNetCheckEnabled : invokeV.booleanValue;
    }

    public void refresh() {
        Interceptable interceptable = $ic;
        // The body is empty, so this call does anything only through $ic.
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
        }
    }

    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
        }
    }
}
