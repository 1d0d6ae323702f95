/*
 * Builds the request for a card of documents tied to a search query: the constructor stores the
 * query, getParams adds source, rn and query to the host's common parameter map, and getUrl
 * returns the vipdoccard path on the appcp host. The source value is chosen at each getParams call
 * from the current VIP state, so the same instance may send different sources over time.
 */
package app.ai.api;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class VipDocCardApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Null if the interceptor completes construction, since the assignment comes after its early
     * return.
     */
    public String query;

    public VipDocCardApi(String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{str};
            interceptable.invokeUnInit(65536, newInitContext);
            int initFlag = newInitContext.flag;
            if ((initFlag & 1) != 0) {
                int unusedFlag = initFlag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.query = str;
    }

    /**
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
        // A VIP user sends source=vip, and anyone else sends source=search_mid.
        commonParamsMap.put("source", WKConfig.getInstance().isVip() ? "vip" : "search_mid");
        // rn is fixed at "4" whatever the query is.
        commonParamsMap.put("rn", "4");
        commonParamsMap.put("query", query);
        return commonParamsMap;
    }

    /**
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
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/recommend/vipdoccard";
    }
}
