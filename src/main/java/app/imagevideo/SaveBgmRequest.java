/*
 * Describes a request that saves a bgm id for an image-video document, sent to
 * appcp/ai/imagevideo/savebgm under the appcp host with the common parameters.
 */
package app.imagevideo;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class SaveBgmRequest {

    public String docId;

    public String bgmId;

    public SaveBgmRequest(String docId, String bgmId) {
        this.docId = docId;
        this.bgmId = bgmId;
    }

    public Map<String, String> getParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // Each id is sent only when non-empty, so either one or both may be missing from the map.
        if (!TextUtils.isEmpty(docId)) {
            map.put("docId", docId);
        }
        if (!TextUtils.isEmpty(bgmId)) {
            map.put("bgmId", bgmId);
        }
        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/imagevideo/savebgm";
    }
}
