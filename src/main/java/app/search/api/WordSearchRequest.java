/*
 * Builds a word-type query: the URL comes from the configured fontUrl, and the parameters are the
 * common map plus type and query.
 */
package app.search.api;

import java.util.Map;

import app.config3.DocApiUrls;
import stats2.ProtocolManager;

public class WordSearchRequest {
    public String query;

    public WordSearchRequest(String query) {
        this.query = query;
    }

    public String getUrl() {
        return DocApiUrls.fontUrl;
    }

    public Map<String, String> getParams() {
        // 获取全局参数并填充当前请求的参数
        Map<String,String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // type is always the literal "word", so only query varies between instances.
        params.put("type", "word");
        params.put("query", query);
        return params;
    }
}
