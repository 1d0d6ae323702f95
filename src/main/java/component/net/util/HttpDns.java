/*
 * Resolves host names for OkHttp through the BDHttpDns service and falls back to the system
 * resolver. One shared instance is created lazily by either getInstance overload. The constructor
 * reads the static account id and secret, so they must be stored before the first construction to
 * take effect. lookup asks the service synchronously, keeps only the first IPv6 address or else
 * the first IPv4 address, and turns that literal into an InetAddress; an empty answer goes to
 * SYSTEM. Every method first offers the call to the Titan interceptor in $ic, and a non-null
 * result replaces the normal body.
 */
package component.net.util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bdhttpdns.BDHttpDns;
import com.baidu.bdhttpdns.BDHttpDnsResult;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class HttpDns implements Dns {

    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Service handle obtained once in the constructor and used by every lookup.
     */
    public BDHttpDns httpDns;
    /**
     * Account id and secret are static so getInstance can store them before the constructor reads
     * them; changing them later does not reach a service that is already built.
     */
    public static String sAccountId;
    public static String sSecret;

    /**
     * Resolver used when the HTTP DNS answer contains no address.
     */
    public static Dns SYSTEM;

    // httpdns
    public static HttpDns instance;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1778799383, "Lcomponent/net/util/HttpDns;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Flag bit 1 means a patched initializer runs instead of the assignment below, so
                // SYSTEM is not set in this class initializer.
                if ((result.flags & 1) != 0) {
                    // a patched initializer takes over
                    interceptable.invokePostClinit(1778799383, "Lcomponent/net/util/HttpDns;");
                } else {
                    SYSTEM = Dns.SYSTEM;
                }
            } else {
                SYSTEM = Dns.SYSTEM;
            }
        } else {
            SYSTEM = Dns.SYSTEM;
        }
    }

    public static HttpDns getInstance(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, context);
            if (result != null) {
                return (HttpDns) result.objValue;
            }
        }
        // The first call builds the instance; later calls return it and ignore their context.
        if (instance == null) {
            instance = new HttpDns(context);
        }
        return instance;
    }

    public static HttpDns getInstance(Context context, String s_accountId, String s_secret) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65539, null, context, s_accountId, s_secret);
            if (result != null) {
                return (HttpDns) result.objValue;
            }
        }
        // The credentials are stored on every call, but the constructor reads them only when the
        // instance is first built, so they apply only if this call creates it.
        sAccountId = s_accountId;
        sSecret = s_secret;
        if (instance == null) {
            instance = new HttpDns(context);
        }
        return instance;
    }

    private HttpDns(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{context};
            interceptable.invokeUnInit(65537, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65537, initContext);
                return;
            }
        }
        // The service is fetched with the application context rather than the context that was
        // passed in.
        httpDns = BDHttpDns.getService(context.getApplicationContext());
        try {
            httpDns.setAccountID(sAccountId);
            httpDns.setSecret(sSecret);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        httpDns.setHttpsRequestEnable(true);
        httpDns.setNetworkSwitchPolicy(true, true);
        httpDns.setCachePolicy(BDHttpDns.CachePolicy.POLICY_TOLERANT);
        httpDns.setPreResolveTag("wkgeneral");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, hostname);
            if (interceptResult != null) {
                return (List<InetAddress>) interceptResult.objValue;
            }
        }
        BDHttpDnsResult bdHttpDnsResult = httpDns.syncResolve(hostname, false);
        String ipAddress = null;

        // IPv6 is preferred over IPv4, and only the first entry of the chosen list is used.
        // Example: an empty IPv6 list and an IPv4 list [a, b] give ipAddress a.
        ArrayList<String> ipv6List = bdHttpDnsResult.getIpv6List();
        if (ipv6List != null && !ipv6List.isEmpty()) {
            // Brackets mark the IPv6 literal; InetAddress.getAllByName accepts this form and
            // parses it without a DNS query.
            ipAddress = "[" + ipv6List.get(0) + "]";
        } else {
            ArrayList<String> ipv4List = bdHttpDnsResult.getIpv4List();
            if (ipv4List != null && !ipv4List.isEmpty()) {
                ipAddress = ipv4List.get(0);
            }
        }
        // A null or empty value means neither list had an entry, so the system resolver is asked
        // instead.
        if (!TextUtils.isEmpty(ipAddress)) {
            return Arrays.asList(InetAddress.getAllByName(ipAddress));
        }
        return SYSTEM.lookup(hostname);
    }

}
