/*
 * Builds the parameter map and URL for a document-detail request. The constructor sets the
 * document id, request type and dump flag. The optional public fields wapFromType and token must
 * be set before buildParams runs. buildParams then adds all of these, plus a channel key, to the
 * common parameter map.
 */
package app.api3;

import android.text.TextUtils;

import java.util.Map;

import app.config3.ApiConfig.ApiEndpoints;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

public class DocDetailRequest {
    public String wapFromType;
    public String token;
    public String docId;
    public int requestType;
    public boolean dumpPan;

    public DocDetailRequest(String docId, boolean dumpPan, int requestType2) {
        this.docId = docId;
        this.requestType = requestType2;
        this.dumpPan = dumpPan;
    }

    public Map<String, String> buildParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("doc_id", this.docId);
        params.put("newdisplay", "1");
        params.put("request_type", String.valueOf(this.requestType));
        // Null or empty wapFromType and token are left out entirely instead of being sent blank.
        if (!TextUtils.isEmpty(this.wapFromType)) {
            params.put("wap_from_type", this.wapFromType);
        }
        if (!TextUtils.isEmpty(this.token)) {
            params.put("token", this.token);
        }
        if (this.dumpPan) {
            params.put("dump_pan", "1");
        }
        // The channel key is put last, so it replaces any common parameter with the same name.
        // With no stored userinfo_id it is sent as an empty string.
        addChannelKey(params);
        return params;
    }

    public String getUrl() {
        return ApiEndpoints.appcpHost + ApiEndpoints.docDownloadCopywriterPath;
    }

    public void addChannelKey(Map<String, String> params) {
        PrefsStore prefsStore = PrefsStore.getInstance();
        params.put("channel_key", prefsStore.getString("userinfo_id", ""));
    }
}
