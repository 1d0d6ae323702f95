/*
 * Holds a document ID and a flag set at construction and turns them into the parameters and URL
 * for marking or unmarking that document.
 */
package api.docs;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

/**
 * 标记/取消标记文档请求类
 */
public class MarkDocRequest {
    public String docId;
    public boolean add;

    public MarkDocRequest(String docId, boolean add) {
        this.docId = docId;
        this.add = add;
    }

    public Map<String, String> getParams() {
        Map<String, String> paramsMap = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        paramsMap.put("docId", docId);
        // The flag maps to act=add when true and act=remove when false.
        paramsMap.put("act", add ? "add" : "remove");
        return paramsMap;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "appapi/doc/mark";
    }
}
