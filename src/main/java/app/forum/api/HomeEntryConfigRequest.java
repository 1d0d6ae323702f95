/*
 * Supplies the URL and parameters for the home entry configuration request. Each getter defers to
 * the static $ic hook when that hook returns a non-null result. Otherwise the parameters are
 * exactly the host provider's common map and the URL is the appcp host followed by a fixed path.
 */
package app.forum.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class HomeEntryConfigRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * With $ic set and flag bit 1 raised in the init context, the hook runs the constructor body
     * for this instance and construction stops there.
     */
    public HomeEntryConfigRequest() {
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

    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // Use common params from ProtocolManager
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
        // The host is prefixed as is, so it needs a trailing slash because this path lacks a
        // leading one.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/otakuRealm/homeentryconfig";
    }
}
