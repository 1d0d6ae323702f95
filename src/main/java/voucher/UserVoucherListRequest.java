/*
 * Builds the request that fetches the user's voucher list for a single document.
 */
package voucher;

import java.util.Map;

import stats2.ProtocolManager;

public class UserVoucherListRequest {
    public String docId;

    public UserVoucherListRequest(String docId) {
        this.docId = docId;
    }

    public Map<String, String> getParams() {
        // This starts from the host's common parameter map and adds doc_id under that exact key.
        Map<String, String> params2 = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params2.put("doc_id", docId);
        return params2;
    }

    public String getUrl() {
        return app.config3.ApiConfig.ApiEndpoints.appcpHost + "user/interface/getuservoucherlist";
    }
}
