/*
 * Builds the popup request from the common parameters plus carrier=1, the page number, a
 * resourceNiche for known pages and an optional doc_id.
 */
package app.request.naapi;

import app.config3.ApiConfig;

import java.util.Map;

/**
 * 弹屏引导
 */
public class PopupRequest extends NaapiRequestBase {

    public byte page;
    public String docId;

    public PopupRequest(byte page, String docId) {
        this.page = page;
        this.docId = docId;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = getCommonParams();
        params.put("carrier", "1");
        params.put("page", page + "");
        // Pages 1, 2 and 3 send resourceNiche with the same number. Any other page value sends no
        // resourceNiche key.
        if (page == 1) {
            params.put("resourceNiche", String.valueOf(1));
        } else if (page == 2) {
            params.put("resourceNiche", String.valueOf(2));
        } else if (page == 3) {
            params.put("resourceNiche", String.valueOf(3));
        }
        // Only null skips doc_id; an empty string is still sent.
        if (docId != null) {
           params.put("doc_id",docId);
        }
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/api/cpapppopup";
    }
}
