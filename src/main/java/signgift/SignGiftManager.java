package signgift;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformbusinesscomponent.model.SignGiftActionModel;

import java.util.Map;

import app.config3.ApiConfig;
import callback.GiftActionCallback;
import callback.JsonCallback;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Requests the sign-in gifts: one call per tap, the answer handed to the caller's
 * {@link GiftActionCallback} on the main thread.
 */
public class SignGiftManager {

    private static final class Holder {
        private static final SignGiftManager INSTANCE = new SignGiftManager();
    }

    public static SignGiftManager getInstance() {
        return Holder.INSTANCE;
    }

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + ApiConfig.ApiEndpoints.sendGiftPath;
    }

    public Map<String, String> buildParams(int type, String tag) {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        params.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(tag)) {
            params.put("tag", tag);
        }
        return params;
    }

    /**
     * Asks for the gift of the given type. A null callback sends the request and ignores the answer.
     */
    public void requestGiftAction(int type, String tag, GiftActionCallback callback) {
        NetworkClient.getInstance().sendRequest(getUrl(), buildParams(type, tag), new GiftAnswer(callback));
    }

    static void deliver(GiftActionCallback callback, String body) {
        SignGiftActionModel model;
        try {
            model = JSON.parseObject(body, SignGiftActionModel.class);
        } catch (Exception e) {
            callback.onException(NetworkClient.ERROR_NO_RESPONSE, e);
            return;
        }
        if (model == null || model.mStatus == null || model.mStatus.mCode != 0 || model.data == null) {
            callback.onError(model == null || model.mStatus == null ? -1 : model.mStatus.mCode, model);
            return;
        }
        if (model.data.spamData != null && !model.data.spamData.isEmpty()) {
            callback.aiCheck(model.data.spamData);
            return;
        }
        callback.onSuccess(0, model.data);
    }

    private static class GiftAnswer extends JsonCallback {
        private final GiftActionCallback callback;

        GiftAnswer(GiftActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(int statusCode, String body) {
            if (callback != null) {
                deliver(callback, body);
            }
        }

        @Override
        public void onFailure(int statusCode, String error) {
            if (callback != null) {
                callback.onException(statusCode, error);
            }
        }
    }
}
