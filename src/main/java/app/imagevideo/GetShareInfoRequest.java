/*
 * Describes a request for the share info of one image-video document, sent to
 * appcp/ai/imagevideo/getshareinfo under the appcp host.
 */
package app.imagevideo;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class GetShareInfoRequest {

    public String docId;

    public GetShareInfoRequest(String docId) {
        this.docId = docId;
    }

    public Map<String, String> getParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // A null or empty docId is left out, so the server then gets only the common parameters.
        if(!TextUtils.isEmpty(docId)){
            map.put("docId",docId);
        }

        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/imagevideo/getshareinfo";
    }
}
