/*
 * Provides the PPT conversion URL on the appcp host and a builder that adds a document id to the
 * common parameters from the host provider.
 */
package api.docs;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * PPT转换API
 * 职责：管理PPT转换相关的API调用
 * 包括：PPT转换等
 * 
 */
public class PptConvApi {

    /**
     * 获取pptconv的URL
     * 
     * @return pptconv的URL
     */
    public String getPptConvUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/ai/ppt/conv";
    }

    /**
     * 构建文档ID的公共参数
     * 
     * @param docId 文档ID
     * @return 文档ID的公共参数
     */
    public Map<String, String> buildDocIdParams(String docId) {
        Map<String, String> commonParams = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // docId is put as given, with no empty check, unlike the optional ids in RecommendDocApi.
        commonParams.put("docId", docId);
        return commonParams;
    }
}
