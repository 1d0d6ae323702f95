/*
 * Builds the parameters and URL for a del_all action with source=na on the jiaoyusearch endpoint.
 * It does not extend NaapiRequestBase, so it takes its common parameters from the ProtocolManager
 * host provider instead. Each method checks the interceptor in $ic first and runs its own body
 * only when no result comes back.
 */
package app.request.naapi;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 清空/清楚所有历史搜索请求类
 */
public class ClearSearchHistoryRequest {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ClearSearchHistoryRequest() {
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
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
            // The provider's map is written into directly, so it must be mutable; put replaces any
            // common entry already named action or source.
            Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
            commonParamsMap.put("action", "del_all");
            commonParamsMap.put("source","na");
            return commonParamsMap;
        }
        return (Map) invokeV.objValue;
    }

    public String getUrl() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) {
            // The URL already ends in '?', so a query string can follow it directly.
            return ApiConfig.ApiEndpoints.appcpHost+"user/interface/jiaoyusearch?";
        }
        return (String) invokeV.objValue;
    }
}
