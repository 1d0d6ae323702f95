/*
 * Returns the request URL and the common parameters for the VIP-off user endpoint. As in the other
 * endpoint classes, the static Titan interceptor $ic may answer each getter first, and the
 * built-in value is used only when it returns nothing.
 */
package app.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class VipOffApi {
    /**
     * Static interceptor; null disables interception for the whole class.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public VipOffApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the init flag delegates the constructor body to the interceptor, with this
            // instance as thisArg.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public Map<String, String> getCommonParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // Default parameters come from the ProtocolManager singleton's host provider.
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }

    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The trailing "?" is part of the URL, so a host H gives H followed by
        // "naapi/user/getvipoff?".
        String url = ApiConfig.ApiEndpoints.appcpHost + "naapi/user/getvipoff?";
        return url;
    }
}
