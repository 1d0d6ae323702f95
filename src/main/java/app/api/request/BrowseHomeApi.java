/*
 * Builds the endpoint and the parameter map for converting a user's browse home link, held in the
 * url entry, into a share link; both use the appcp host.
 */
package app.api.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * 浏览主页API接口类
 * 负责构建将用户主页链接转换为分享链接的请求
 */
public class BrowseHomeApi {

    /**
     * 获取转换分享链接API的URL
     * @return API接口URL
     */
    public String getConvertShareLinkUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/convertsharelink";
    }

    /**
     * 构建请求参数
     * @param uid 主页所属用户ID
     * @return 参数映射
     */
    public Map<String, String> buildBrowseHomeParams(String uid) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Put after the common parameters, so it replaces any url entry already in that map.
        params.put("url", ApiConfig.ApiEndpoints.appcpHost + "community/browse/home?uid=" + uid);
        return params;
    }
}
