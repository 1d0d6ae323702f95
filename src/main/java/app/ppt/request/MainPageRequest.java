/*
 * Builds the main page request: the host's common parameters plus act=main, sent to the jingpin
 * category path on the appcp host.
 */
package app.ppt.request;

import app.config3.ApiConfig;

import java.util.Map;

import stats2.ProtocolManager;

/**
 * AI PPT 主页信息接口请求封装。
 */
public class MainPageRequest {
    public MainPageRequest() {
    }

    /**
     * 组装请求参数，基于宿主提供的通用参数。
     */
    public Map<String, String> buildParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        map.put("act", "main");
        return map;
    }

    /**
     * 组装请求地址，统一封装 AI PPT 主页信息接口路径。
     */
    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.jingpinCategoryPath;
    }
}
