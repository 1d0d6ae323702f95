/*
 * Builds request parameters by putting a type code under key "t" into the host's common parameter
 * map, and supplies the document API base host.
 */
package app.usercenter.params;

import java.util.Map;

import app.config3.DocApiUrls;

import stats2.ProtocolManager;

public class CommonParamsRequest {
    public int type;

    public CommonParamsRequest(int type) {
        this.type = type;
    }

    /**
     * Writes into the map that the host provider returns and overwrites any existing "t" entry.
     * For example, type 3 gives "t"="3".
     */
    public Map<String, String> buildCommonParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("t", String.valueOf(type));
        return params;
    }

    public String getBaseUrl() {
        return DocApiUrls.baseHost;
    }
}
