/*
 * Builds a paged recommendation request: the host provider's common parameter map plus a tab key,
 * page number and page size, and the endpoint to send it to.
 */
package api;

import androidx.annotation.NonNull;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class RecommendRequest {

    private String tag;
    private int pageNum;
    private int pageSize;

    public RecommendRequest(@NonNull String tag, int pageNum, int pageSize) {
        this.tag = tag;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * Adds tabKey, pn and rn to the common map as strings; for page 2 of size 20 it puts "2" and
     * "20".
     */
    public Map<String, String> getParams() {
        final Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        map.put("tabKey", tag);
        map.put("pn", String.valueOf(pageNum));
        map.put("rn", String.valueOf(pageSize));
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/forum/rec/main";
    }
}
