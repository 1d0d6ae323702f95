package ht;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Saves the user's preferences: the user category and, for basic education, the grade code.
 */
public class MultiPlayer {
    public final String categoryId;
    public final String schoolingCode;

    public MultiPlayer(String categoryId, String schoolingCode) {
        this.categoryId = categoryId;
        this.schoolingCode = schoolingCode;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/savepreference";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("cid", categoryId == null ? "" : categoryId);
        params.put("gradeCode", schoolingCode == null ? "" : schoolingCode);
        return params;
    }
}
