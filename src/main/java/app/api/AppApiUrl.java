/*
 * Supplies the request URL and the shared request parameters for one app endpoint, built from
 * ApiConfig's appcpHost and newSharePath. Each method first offers the call to the static Titan
 * interceptor $ic; a non-null result replaces the built-in value, otherwise the method runs its
 * own code.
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

public class AppApiUrl {
    /**
     * Static interceptor shared by all instances; while it is null, every method runs its own
     * body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public AppApiUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the init context sets bit 1 of flag, the interceptor runs the constructor body
            // with this instance and the constructor returns early.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * 获取公共参数
     */
    public Map<String, String> getCommonParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (Map) result.objValue;
            }
        }
        // Default: the common parameter map held by the host provider of the ProtocolManager
        // singleton.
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
        // Plain concatenation, so any slash between host and path has to come from the two config
        // values themselves.
        String url = ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.newSharePath;
        return url;
    }
}
