/*
 * Describes a request for one image-video result, found either by document id or by share token,
 * sent under the appcp host.
 */
package app.imagevideo;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class GetVideoRequest {

    public String docId;

    public String shareToken;

    public GetVideoRequest(String docId, String shareToken) {
        this.docId = docId;
        this.shareToken = shareToken;
    }

    public Map<String, String> getParams() {
        Map<String, String> map = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        // docId is used when non-empty; otherwise shareToken is sent even if it is also null or
        // empty. For example, docId "" with token "t" sends shareToken=t.
        if(!TextUtils.isEmpty(docId)){
            map.put("docId",docId);
        }else {
            map.put("shareToken", shareToken);
        }

        return map;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/ai/imagevideo/getvideo";
    }
}
