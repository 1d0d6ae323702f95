package sourcedoc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import api.docs.FolderSessionApi;
import app.base.AiCheckBase;
import app.config3.ApiConfig;
import app.download.SessionCallback;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.request.naapi.DeleteDocsRequest;
import stats2.ProtocolManager;

/**
 * Keeps the user's recent-session records and search history in step with the server: marks
 * (id to time in seconds) are set, browse entries deleted, and the session list fetched. Every
 * answer goes to the caller's callback: onSuccess(0, body) when the status code is 0, otherwise
 * onError with the server's code and message.
 */
public class SourceDocRequester {

    public final FolderSessionApi sessionApi = new FolderSessionApi();
    public SessionCallback requestCallback;

    /** Records browsed documents (doc id to time) in the recent-session list. */
    public void syncMapData(Map<String, String> marks, AiCheckBase callback) {
        postMarks(sessionApi.getJiaoyuSessionUrl(), marks, callback);
    }

    /** Records listened items (id to time) in the recent-session list. */
    public void syncWithCallback(Map<String, String> marks, AiCheckBase callback) {
        postMarks(sessionApi.getJiaoyuSessionUrl(), marks, callback);
    }

    /** Records search keywords (keyword to time) in the search history. */
    public void syncSettings(Map<String, String> marks, AiCheckBase callback) {
        postMarks(ApiConfig.ApiEndpoints.appcpHost + "user/interface/jiaoyusearch", marks, callback);
    }

    /** Deletes the given documents from the recent-session list. */
    public void syncList(List<String> docIds, AiCheckBase callback) {
        DeleteDocsRequest request = new DeleteDocsRequest();
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.buildParams(docIds), new StatusForwarder(callback));
    }

    /** Fetches the recent-session list; the raw body goes to callback. */
    public void setDataListener(AiCheckBase callback) {
        HttpClientManager2.getInstance().postForm(sessionApi.getJiaoyuSessionUrl(), sessionApi.buildDefaultSessionListParams(),
                new StatusForwarder(callback));
    }

    public void setRequestCallback(SessionCallback callback) {
        this.requestCallback = callback;
    }

    public final void postMarks(String url, Map<String, String> marks, AiCheckBase callback) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("source", "na");
        params.put("action", "set");
        params.put("mark", JSON.toJSONString(marks));
        HttpClientManager2.getInstance().postForm(url, params, new StatusForwarder(callback));
    }

    public static class StatusForwarder extends StatusCallback {
        public final AiCheckBase callback;

        public StatusForwarder(AiCheckBase callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(int code, String result) {
            super.onFailure(code, result);
            if (callback != null) {
                callback.onError(code, result);
            }
        }

        @Override
        public void onSuccess(int code, String result) {
            if (callback == null) {
                return;
            }
            try {
                JSONObject body = JSON.parseObject(result);
                JSONObject status = body != null ? body.getJSONObject("status") : null;
                if (status != null && status.getIntValue("code") == 0) {
                    callback.onSuccess(0, result);
                } else {
                    callback.onError(status != null ? status.getIntValue("code") : -1,
                            status != null ? status.getString("msg") : result);
                }
            } catch (Exception e) {
                callback.onError(-2, e.getMessage());
            }
        }
    }
}
