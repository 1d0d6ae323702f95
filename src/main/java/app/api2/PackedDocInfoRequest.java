/*
 * Requests info for a packed document by packId, with an optional clearType; the one-argument
 * constructor delegates with an empty clearType so buildParams leaves that key out.
 */
package app.api2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class PackedDocInfoRequest {

    public String packId;

    public String clearType;

    public PackedDocInfoRequest(@NonNull String packId) {
        this(packId, "");
    }

    public PackedDocInfoRequest(@NonNull String packId, @NonNull String clearType) {
        this.packId = packId;
        this.clearType = clearType;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params =
                ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("packId", packId);
        // TextUtils.isEmpty is true for both null and "", so either value omits "clearType" rather
        // than sending it blank.
        if (!TextUtils.isEmpty(clearType)) {
            params.put("clearType", clearType);
        }
        return params;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appapi/packeddoc/info";
    }
}
