/*
 * Describes a request to appcp/doc/update under the appcp host that sends a document id with fixed
 * category 2 and isModify 1 values.
 */
package app.imagevideo;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class UpdateDocRequest {

    public String docId;

    public UpdateDocRequest(String docId) {
        this.docId = docId;
    }

    public Map<String, String> getParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // The id goes out under the key showDocId, not docId, and only when it is non-empty.
        if(!TextUtils.isEmpty(docId)){
            map.put("showDocId",docId);
        }
        map.put("category","2");
        map.put("isModify","1");

        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/doc/update";
    }
}
