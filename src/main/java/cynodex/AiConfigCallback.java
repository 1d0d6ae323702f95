/*
 * Parses a config response and, when its status code is 0 and its data converts to non-empty text,
 * stores that text on the helper, marks the business as checked, saves it to preferences and fires
 * the ready callback. Every other outcome, including a parse exception or a request failure,
 * passes the same ready callback to the helper's ensureConfigLoaded instead.
 */
package cynodex;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.datalib.paint.entity.CynoDexConfigEntity;

import app.download.StatusCallback;
import app.util5.PrefsStore;

/**
 * Config API response callback.
 * On success persists config to PrefsStore and notifies the ready callback.
 * Otherwise hands the ready callback to ensureConfigLoaded.
 */
public class AiConfigCallback extends StatusCallback {

    private final CynoDexHelper helper;
    private final CynoDexHelper.ReadyCallback callback;

    public AiConfigCallback(CynoDexHelper helper, CynoDexHelper.ReadyCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        try {
            CynoDexConfigEntity entity = JSON.parseObject(responseBody, CynoDexConfigEntity.class);
            // A null entity or status throws here and reaches the catch block, which takes the
            // same fallback.
            if (entity.status.code != 0 || entity.data == null) {
                helper.ensureConfigLoaded(callback);
                return;
            }

            helper.setConfigJson(entity.data.toString());
            if (TextUtils.isEmpty(helper.getConfigJson())) {
                helper.ensureConfigLoaded(callback);
                return;
            }

            helper.setBusinessChecked(true);
            // Written only after the empty check, so an empty config never reaches preferences.
            PrefsStore.getInstance().commitString("key_ai_paint_config", helper.getConfigJson());
            callback.onDone();
        } catch (Exception e) {
            helper.ensureConfigLoaded(callback);
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        helper.ensureConfigLoaded(callback);
    }
}
