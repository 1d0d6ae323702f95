/*
 * Builds the offline package request: getParams adds an app_id and online=1 to the host's common
 * parameter map, and getUrl returns the appcp host plus the getofflinepkginfo path. No
 * per-instance state is kept. As in the other request classes, a set $ic interceptor is asked
 * first, and its non-null result wins.
 */
package app.ai.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class OfflinePkgApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public OfflinePkgApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int initFlag = newInitContext.flag;
            if ((initFlag & 1) != 0) {
                int unusedFlag = initFlag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * 获取离线包接口的参数
     *
     * @return Map<String, String>
     */
    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Id 1048576 selects getParams and 1048577 selects getUrl when the interceptor
            // dispatches.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Map<String, String>) invokeV.objValue;
            }
        }
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // If the host returns a null map, null is returned with nothing added, rather than failing
        // on put.
        if (commonParamsMap != null) {
            commonParamsMap.put("app_id", "YOUR_APP_ID");
            commonParamsMap.put("online", "1");
        }
        return commonParamsMap;
    }

    /**
     * 获取离线包接口的URL
     *
     * @return URL String
     */
    public String getUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // The URL already ends with "?", so it stops right where a query string would begin.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/offline/getofflinepkginfo?";
    }
}
