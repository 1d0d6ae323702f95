/*
 * Builds a lemma-card search request. The parameters are the common map from the protocol manager
 * plus the keyword as "kw", and the URL is a fixed path on the configured appcp host.
 */
package app.baike.request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class BaikeSearchRequest {
    public String keyword;

    public BaikeSearchRequest(String keyword) {
        this.keyword = keyword;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance()
                .getHostProvider().getCommonParamsMap();
        params.put("kw", keyword);
        return params;
    }

    public String buildUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/book/getbaikelemmacard?";
    }
}
