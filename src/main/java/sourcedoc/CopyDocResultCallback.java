/*
 * Handles the reply to copyDocumentWithRemark, the convert request resent with the user's
 * verification answer. Status codes -43 and -44 are reported to the AiCheckBase as onError(-1,
 * -1). Any other code is a success, after which the copied document id is added to the shelf and
 * event 201 is dispatched. Parse failures fall back to onSuccess with the raw body unless success
 * was already reported.
 */
package sourcedoc;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import app.account.ServiceRegistry;
import app.base.AiCheckBase;
import app.download.StatusCallback;

public class CopyDocResultCallback extends StatusCallback {
    public final SourceDocCopyPresenter presenter;
    public final AiCheckBase aiCheck;
    public final String docId;

    public CopyDocResultCallback(
            final SourceDocCopyPresenter presenter, final AiCheckBase aiCheckBase, final String docId) {
        super();
        this.presenter = presenter;
        this.aiCheck = aiCheckBase;
        this.docId = docId;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        if (aiCheck != null) {
            aiCheck.onError(statusCode, message);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        // Guards against a second onSuccess when the shelf step after the first one throws.
        boolean reported = false;
        try {
            // With no receiver nothing is parsed, and returning here also means the catch block,
            // which calls aiCheck, is never reached with null.
            if (aiCheck == null) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(responseString);
            int code = jsonObject.getJSONObject("status").getIntValue("code");
            if (code == -43 || code == -44) {
                aiCheck.onError(-1, -1);
            } else {
                aiCheck.onSuccess(statusCode, responseString);
                reported = true;

                JSONObject data = jsonObject.getJSONObject("data");
                String nid = data.getString("copy_doc_id");

                ServiceRegistry.getInstance().getShelfManager().addCopiedDoc(nid, docId);
                Event e = new Event(201, null);
                EventDispatcher.getInstance().sendEvent(e);
            }
        } catch (Exception exception) {
            if (!reported) {
                aiCheck.onSuccess(statusCode, responseString);
            }
            exception.printStackTrace();
        }
    }
}
