package app.voucher2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Asks the pay service which vouchers the user may spend on one document.
 */
public class DocVoucherRequest {
    public final String docId;

    public DocVoucherRequest(String docId) {
        this.docId = docId;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("goods_id", docId);
        params.put("goods_type", "doc");
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/pay/getvoucher?";
    }
}
