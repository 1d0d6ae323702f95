/*
 * Builds search request parameters: the host's common parameter map plus the query under
 * query_str, sent to DocApiUrls.themeUrl.
 */
package app.mellazo;

import java.util.Map;

import app.config3.DocApiUrls;

import stats2.ProtocolManager;

public class SearchParamsBuilder {
    public String query;
    public SearchParamsBuilder(String query){
        this.query = query;
    }

    public  Map<String, String> buildParams(){
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("query_str",query);
        return params;
    }

    public String getApiUrl(){
        return DocApiUrls.themeUrl;
    }
}
