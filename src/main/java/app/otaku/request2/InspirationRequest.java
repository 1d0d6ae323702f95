package app.otaku.request2;

import java.util.Map;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

/**
 * 灵感信息接口请求参数构造
 */
public class InspirationRequest {



    /**
     * Both values are sent as decimal strings with no range check; for example, page 2 with 20 per
     * page gives pn=2 and rn=20.
     */
    public Map<String, String> buildPageParams(int PageNum,int PageSize) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("pn", String.valueOf(PageNum)); // 页码
        params.put("rn", String.valueOf(PageSize)); // 每页数量
        return params;
    }
    public String getUrl() {
        // The path has no leading slash, so baseUrl must end with one or the URL is malformed.
        return ApiConfig.ApiEndpoints.baseUrl + "appcp/ai/otakuRealm/getinspirationinfo";
    }


}
