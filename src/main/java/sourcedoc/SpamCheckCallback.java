/*
 * Handles the reply to SourceDocCopyPresenter.downloadDoc. When status.code is -43 or -44 it opens
 * the verification dialog with the original request arguments and needConvert set to true, so the
 * user's answer resends the download through copyDocumentAfterVerify. Otherwise the reply goes to
 * the caller's callback as is, and a body that cannot be read still reaches the caller as a
 * success. onFailure is not overridden here.
 */
package sourcedoc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

import app.download.StatusCallback;

public class SpamCheckCallback extends StatusCallback {
    public final SourceDocCopyPresenter presenter;
    public final Context context;
    public final String docId;
    public final SourceDocInfoEntity docInfo;
    public final String docSource;
    public final StatusCallback callback;

    public SpamCheckCallback(
            final SourceDocCopyPresenter presenter, final Context context, final String docId, final SourceDocInfoEntity copyDocumentEntity,
            final String docFrom, final StatusCallback callback) {
        super();
        this.presenter = presenter;
        this.context = context;
        this.docId = docId;
        this.docInfo = copyDocumentEntity;
        this.docSource = docFrom;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            JSONObject jsonObject = JSON.parseObject(responseString);
            jsonObject = jsonObject.getJSONObject("status");
            int code = jsonObject.getIntValue("code");
            if (code == -43 || code == -44) {
                presenter.showVerificationDialog(context, docId, docInfo, docSource, true, callback);
            } else if (callback != null) {
                callback.onSuccess(statusCode, responseString);
            }
        } catch (Exception exception) {
            if (callback != null) {
                callback.onSuccess(statusCode, responseString);
            }
            exception.printStackTrace();
        }
    }
}
