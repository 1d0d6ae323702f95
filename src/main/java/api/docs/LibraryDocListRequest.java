/*
 * Builds the paged parameter map and URL for the library document list.
 */
package api.docs;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * 文库文档列表请求类
 */
public class LibraryDocListRequest {
    public LibraryDocListRequest() {
    }

    public Map<String, String> getParams(int pageNum, int pageSize) {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();

        // Page number and size are sent as strings, so pageNum 1 and pageSize 10 give pn=1 and
        // rn=10.
        paramsMap.put("pn", String.valueOf(pageNum));
        paramsMap.put("rn", String.valueOf(pageSize));

        return paramsMap;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "appapi/ai/librarydoclist";
    }
}
