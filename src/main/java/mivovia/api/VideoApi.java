/*
 * Supplies the URL and parameters for video-result requests: a fixed path appended to
 * ApiConfig.ApiEndpoints.appcpHost, and the common parameter map from ProtocolManager's host
 * provider with docId added. Both methods return the $ic hook's value instead whenever it answers
 * with a non-null result.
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
 * 视频生成相关接口
 */
public class VideoApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public VideoApi() {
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
     * 获取视频结果URL
     */
    public String getVideoUrl() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The path is appended with no separator, so the host value supplies any trailing one; the
        // result only changes when the host value changes.
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/imagevideo/getvideo";
    }

    /**
     * 构建基础参数
     */
    @SuppressWarnings("unchecked")
    public Map<String, String> buildParams(String docId) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, docId);
            if (result != null) {
                return (Map<String, String>) result.objValue;
            }
        }
        // docId is put into the returned map itself, replacing any docId entry already there.
        Map<String, String> params = (Map<String, String>) ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("docId", docId);
        return params;
    }
}
