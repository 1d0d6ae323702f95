/*
 * Builds a document search request for one query: the constructor stores the query as keyword,
 * getParams sends it as wd together with prod=open_wenku on the host's common parameter map, and
 * getUrl returns the sugRecUrl endpoint from ApiConfig. Unlike the other request classes here,
 * that URL is taken whole rather than joined to appcpHost. A set $ic interceptor gets each call
 * first.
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

public class SearchDocApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Null when the interceptor completes construction, since its early return skips the
     * assignment below.
     */
    public String keyword;

    public SearchDocApi(String query) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The query goes into initArgs, so the interceptor can use it if it takes over
            // construction.
            newInitContext.initArgs = new Object[]{query};
            interceptable.invokeUnInit(65536, newInitContext);
            int initFlag = newInitContext.flag;
            if ((initFlag & 1) != 0) {
                int unusedFlag = initFlag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.keyword = query;
    }

    /**
     * 获取搜索接口的参数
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
        // keyword is stored as it is, including null or empty text. No trimming or encoding
        // happens here.
        commonParamsMap.put("wd", keyword);
        commonParamsMap.put("prod", "open_wenku");
        return commonParamsMap;
    }

    /**
     * 获取搜索接口的URL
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
        return ApiConfig.ApiEndpoints.sugRecUrl;
    }
}
