/*
 * Builds the request for an action call: getParams takes the host's common parameter map and adds
 * action=1, and getUrl joins the appcp host with the task path from ApiConfig. When the static $ic
 * interceptor is set, the constructor and both methods first offer the call to it, and a non-null
 * result from it replaces the local body.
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

public class ActionApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ActionApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The init context reports back through its flag. Only when bit 1 is set does the
            // interceptor receive this, run the body itself, and make the constructor return
            // early.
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
     * 获取接口的参数
     *
     * @return Map<String, String>
     */
    public Map<String, String> getParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Id 1048576 names getParams to the interceptor. A null result falls through to the
            // local map.
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return (Map<String, String>) invokeV.objValue;
            }
        }
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The host's map is written into and returned, so "action" is set to "1" on that same
        // object.
        commonParamsMap.put("action", "1");
        return commonParamsMap;
    }

    /**
     * 获取接口的URL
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
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.taskVcodePath;
    }
}
