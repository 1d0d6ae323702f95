/*
 * Supplies the request URL and parameters for share-text requests. URLs are built by appending a
 * path to ApiConfig.ApiEndpoints.appcpHost, and parameters by adding docId and style to the common
 * parameter map from ProtocolManager's host provider. Both methods return the $ic hook's value
 * instead when the hook answers with a non-null result.
 */
package mivovia.api;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 分享相关接口
 */
public class ShareApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public ShareApi() {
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

    /**
     * 获取分享文本URL
     *
     * @param isCaseShare 是否为案例分享
     */
    public String getShareTextUrl(boolean isCaseShare) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeZ(1048577, this, isCaseShare);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The flag picks between two endpoint paths. The path is appended with no separator, so
        // the host value must supply any trailing one.
        if (isCaseShare) {
            return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/storymedia/casesharetext";
        }
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/imagevideo/sharetext";
    }

    /**
     * 构建基础参数
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> buildParams(String docId, String style) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, docId, style);
            if (result != null) {
                return (Map<String, String>) result.objValue;
            }
        }
        // Entries are added to the map the host provider returns, and that same map is returned;
        // any existing docId or style entries are overwritten.
        Map<String, String> params = (Map<String, String>) ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId);
        params.put("style", style);
        return params;
    }
}
