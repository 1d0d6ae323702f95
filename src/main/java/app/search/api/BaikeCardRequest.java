/*
 * Describes a keyword request: getUrl gives the endpoint on the configured host, and getParams
 * returns the common parameters with the keyword added.
 */
package app.search.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class BaikeCardRequest {
    public String keyword;

    public BaikeCardRequest(String keyword) {
        this.keyword = keyword;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/book/getbaikelemmacard?";
    }

    public Map<String, String> getParams() {
        // 获取全局参数并填充当前请求的参数
        Map<String, String> params = ProtocolManager.getInstance()
                .getHostProvider().getCommonParamsMap();
        // Added on top of the common map, replacing any kw entry already there.
        params.put("kw", keyword);
        return params;
    }
}
