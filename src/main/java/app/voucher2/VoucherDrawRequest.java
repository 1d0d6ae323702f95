package app.voucher2;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Draws a voucher of the given category and level from the VIP voucher service; the optional type
 * says which page the draw comes from.
 */
public class VoucherDrawRequest {
    public final String voucherCategory;
    public final String voucherLevel;
    public final String type;

    public VoucherDrawRequest(String voucherCategory, String voucherLevel) {
        this(voucherCategory, voucherLevel, null);
    }

    public VoucherDrawRequest(String voucherCategory, String voucherLevel, String type) {
        this.voucherCategory = voucherCategory;
        this.voucherLevel = voucherLevel;
        this.type = type;
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("act", "draw");
        params.put("version", "2");
        params.put("voucherCategory", voucherCategory);
        params.put("voucherLevel", voucherLevel);
        if (type != null) {
            params.put("type", type);
        }
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "naapi/api/vipvoucher?";
    }
}
