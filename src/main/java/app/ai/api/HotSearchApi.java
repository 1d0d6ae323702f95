/*
 * Supplies the hot-search request: getParams returns the host's common parameter map with nothing
 * added, and getUrl appends the search/hot path to the appcp host. The class has no fields of its
 * own besides the interceptor hooks, so instances are interchangeable. When $ic is set, each call
 * goes to it first, and a non-null result is returned in place of the local value.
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

public class HotSearchApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public HotSearchApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The interceptor finishes construction through invokeInitBody only when bit 1 of the
            // flag is set after invokeUnInit.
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
     * 获取热搜接口的参数
     *
     * @return Map<String, String>
     */
    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Map<String, String>) invokeV.objValue;
            }
        }
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The map is returned unchanged, so the request carries only the host's common keys.
        return commonParamsMap;
    }

    /**
     * 获取热搜接口的URL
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
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/search/hot";
    }
}
