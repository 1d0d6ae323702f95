/*
 * Builds the cancel-notification request for one document: getParams puts the given docId into the
 * host's common parameter map, and getUrl appends the fixed cancelnotification path to the appcp
 * host. The class holds no state of its own, and docId travels only as the argument. If $ic is
 * set, each call is first offered to it, and its non-null result is used instead of the local
 * code.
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

public class CancelNotifyApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CancelNotifyApi() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // Id 65536 marks the constructor. When the returned flag has bit 1 set, the
            // interceptor receives this and runs the body, and the constructor returns.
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
     * 获取取消通知接口的参数
     *
     * @return Map<String, String>
     */
    public Map<String, String> getParams(String docId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeL passes docId along, so the interceptor sees the same argument the local code
            // would use.
            InterceptResult invokeL = interceptable.invokeL(1048576, this, docId);
            if (invokeL != null) {
                return (Map) invokeL.objValue;
            }
        }
        // The host's common map is written into and returned. docId is stored under "docId" even
        // when it is null or empty.
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        commonParamsMap.put("docId", docId);
        return commonParamsMap;
    }

    /**
     * 获取取消通知接口的URL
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
        // String concatenation inserts no separator, so any slash between host and path has to
        // come from appcpHost.
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/storymedia/cancelnotification";
    }
}
