/*
 * Builds the parameters and URL for the coupon popup request, adding an optional scene to the
 * common parameters.
 */
package obritec;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import stats2.ProtocolManager;

public class CouponPopupRequest {
    public CouponPopupRequest() {
    }

    public Map<String, String> getParams(String scene) {
        Map<String, String> paramsMap = ProtocolManager.getInstance()
                .getHostProvider()
                .getCommonParamsMap();
        // Falls back to an empty HashMap when the provider returns null, so the scene put below
        // cannot fail on a null map.
        if (paramsMap == null) {
            paramsMap = new HashMap();
        }
        if (!TextUtils.isEmpty(scene)) {
            paramsMap.put("scene", scene);
        }
        return paramsMap;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + "appcp/api/couponpopup";
    }
}
