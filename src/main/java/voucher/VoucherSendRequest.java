/*
 * Describes the vipvoucher call that sends a voucher, pairing act=send and version=2 with the
 * common parameters.
 */
package voucher;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class VoucherSendRequest {

    public VoucherSendRequest() {
    }

    public Map<String, String> getParams() {
        Map<String, String> params2 = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params2.put("act", "send");
        params2.put("version", "2");
        return params2;
    }

    public String getUrl() {
        // The URL is shared with VoucherGetRequest, and only the act value tells the two apart.
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/api/vipvoucher?";
    }

}
