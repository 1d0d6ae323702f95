/*
 * Gives the media merge session URL on the appcp host and its parameter map: the host provider's
 * common parameters plus source=na and a fixed first page of 100 rows.
 */
package api.docs;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

import java.util.Map;

/**
 * 媒体融合会话API
 * 职责：管理媒体融合会话相关的API调用
 * 包括：获取媒体融合会话列表等
 * 
 */
public class MediaMergeSessionApi {

    /**
     * 获取mediamergesession的URL
     * 
     * @return mediamergesession的URL
     */
    public String getMediaMergeSessionUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "user/interface/mediamergesession";
    }

    /**
     * 构建媒体融合会话列表的公共参数
     * 
     * @return 媒体融合会话列表的公共参数
     */
    public Map<String, String> buildMediaMergeParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("source", "na");
        // Unlike the folder session builders, no action key is set here.
        params.put("pn", "0");
        params.put("rn", "100");
        return params;
    }
}
