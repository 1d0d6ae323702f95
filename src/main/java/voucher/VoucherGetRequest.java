/*
 * Describes the vipvoucher call that fetches vouchers, using the common parameters plus act=get
 * and version=2.
 */
package voucher;

import java.util.Map;

import stats2.ProtocolManager;

public class VoucherGetRequest {

    public Map<String, String> getParams() {
        Map<String, String> params2 = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params2.put("act", "get");
        params2.put("version", "2");
        return params2;
    }

    public String getUrl() {
        // The URL ends in '?'. VoucherSendRequest uses the same endpoint with act=send.
        return app.config3.ApiConfig.ApiEndpoints.appcpHost + "naapi/api/vipvoucher?";
    }

}
