package voucher;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class VoucherSendRequest {

    public VoucherSendRequest() {
    }

    public Map<String, String> getParams() {
        // Same endpoint and version as VoucherGetRequest; only act differs, set to send here.
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("act", "send");
        params.put("version", "2");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/api/vipvoucher?";
    }

}
