/*
 * Handles the reply to copyDocumentAfterVerify, the download resent with the user's verification
 * code. Status codes -43 and -44 become onError(-1, -1) on the AiCheckBase. Any other code, and
 * any body that cannot be parsed or lacks status, is passed on as onSuccess with the raw body.
 * Transport failures go to onError unchanged.
 */
package sourcedoc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.base.AiCheckBase;
import app.download.StatusCallback;

public class ResultForwardCallback extends StatusCallback {
    public final SourceDocCopyPresenter presenter;
    public final AiCheckBase aiCheck;

    public ResultForwardCallback(
            final SourceDocCopyPresenter presenter, final AiCheckBase aiCheckBase) {
        super();
        this.presenter = presenter;
        this.aiCheck = aiCheckBase;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        if (aiCheck != null) {
            aiCheck.onError(statusCode, message);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        // Without a receiver the reply is not parsed.
        if (aiCheck == null) {
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(responseString);
            jsonObject = jsonObject.getJSONObject("status");
            int code = jsonObject.getIntValue("code");
            if (code == -43 || code == -44) {
                aiCheck.onError(-1, -1);
            } else {
                aiCheck.onSuccess(statusCode, responseString);
            }
        } catch (Exception exception) {
            aiCheck.onSuccess(statusCode, responseString);
            exception.printStackTrace();
        }
    }
}
