/*
 * Builds a word segmentation request: the URL-encoded query goes under "query_str" with type
 * "fenci" on top of the common parameters, and getUrl returns the configured theme URL.
 */
package camera3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import app.config3.DocApiUrls;

import stats2.ProtocolManager;

public class WordSegmentRequest {

    public String query;

    public WordSegmentRequest(String query){
        this.query = query;
    }

    public Map<String,String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        try {
            // If UTF-8 encoding fails, "query_str" is left out but the rest of the request is
            // still built.
            params.put("query_str", URLEncoder.encode(query, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("type", "fenci");
        return params;
    }

    public String getUrl(){
        return DocApiUrls.themeUrl;
    }
}
