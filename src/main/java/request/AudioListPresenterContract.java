package request;

import java.util.Map;

import app.config3.ApiConfig;
import stats2.ProtocolManager;

/**
 * Posts a comment on a circle post, or a reply to a comment when parentReplyId is set.
 */
public class AudioListPresenterContract {
    public final String dynamicId;
    public final String content;
    public final String parentReplyId;

    public AudioListPresenterContract(String dynamicId, String content, String parentReplyId) {
        this.dynamicId = dynamicId;
        this.content = content;
        this.parentReplyId = parentReplyId;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/reply";
    }

    public Map<String, String> getParams() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("dynamicId", dynamicId == null ? "" : dynamicId);
        params.put("content", content == null ? "" : content);
        if (parentReplyId != null) {
            params.put("replyId", parentReplyId);
        }
        return params;
    }
}
