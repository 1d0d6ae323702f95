/*
 * Builds the request that fetches a PPT template for a generated file: getParams maps the caller's
 * document key, query id, type, storage path, bucket and file name onto the host's common
 * parameter map, and getUrl returns the gettplbdjson path on the appcp host. Each optional value
 * is added only when non-empty, except type, which defaults to pptx. The title is the file name
 * with its last extension replaced by the request type.
 */
package app.ai.api;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

public class PptTemplateApi {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PptTemplateApi() {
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
     * 获取接口的参数
     *
     * @param queryId 请求的Id
     * @return Map<String, String>
     */
    public Map<String, String> getParams(String downLoadId, String fileName, String bucket, String path,
            String template, String docKey, String queryId, String type) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeCommon hands over all eight arguments as one array in declaration order.
            InterceptResult invokeCommon = interceptable.invokeCommon(1048576, this,
                    new Object[]{downLoadId, fileName, bucket, path, template, docKey, queryId, type});
            if (invokeCommon != null) {
                return (Map<String, String>) invokeCommon.objValue;
            }
        }
        Map<String, String> commonParamsMap = ProtocolManager.getInstance().getHostProvider()
                .getCommonParamsMap();
        // fileName must not be null, since lastIndexOf is called on it before any emptiness check.
        // Only the text from the last dot onward is dropped: "report.v2.docx" becomes "report.v2".
        int lastIndexOf = fileName.lastIndexOf('.');
        if (lastIndexOf != -1) {
            fileName = fileName.substring(0, lastIndexOf);
        }
        if (!TextUtils.isEmpty(docKey)) {
            // The document key is sent under the name chatId.
            commonParamsMap.put("chatId", docKey);
        }

        if (!TextUtils.isEmpty(queryId)) {
            commonParamsMap.put("queryId", queryId);
        }

        // An empty or null type is sent as "pptx".
        commonParamsMap.put("type", TextUtils.isEmpty(type)?"pptx":type);
        if (!TextUtils.isEmpty(path)) {
            commonParamsMap.put("path", path);
        }
        if (!TextUtils.isEmpty(bucket)) {
            commonParamsMap.put("bucket", bucket);
        }
        // A name that was only an extension, such as ".pptx", is empty after stripping and gets no
        // title. With fileName "report.v2.docx" and an empty type, the title is "report.v2.pptx".
        if (!TextUtils.isEmpty(fileName)) {
            commonParamsMap.put("title", fileName + "." + (TextUtils.isEmpty(type)?"pptx":type));
        }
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
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/ppt/gettplbdjson";
    }

}
