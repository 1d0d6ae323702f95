/*
 * Describes a request to the getnewvipusercashiervoucher path under the appcp host, sending the
 * common parameters plus a type flag.
 */
package app.ai.api;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class VipVoucherRequest {

    public String type;

    /**
     * The type is fixed at construction, so each instance sends the same value on every call.
     */
    public VipVoucherRequest(boolean daili) {
        this.type = daili ? "1" : "0";
    }

    public Map<String, String> getParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        map.put("type", type);
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "user/interface/getnewvipusercashiervoucher";
    }

}
