/*
 * Interprets the reply to the convert request sent by SourceDocCopyPresenter.convertDoc, branching
 * on status.code in the JSON body. Codes -43, -44 and 212361 park the request on the presenter's
 * shared fields and start the check in waitForCopyEventFlow, whose event 80 later resubmits it.
 * Code 210814 shows the frequency dialog. Any other code goes to the caller's callback, after
 * which the copied document is recorded on the shelf and event 201 is sent. A body that cannot be
 * handled still reaches the caller as a success, except that a readable status of 212361 starts
 * the check with no check data.
 */
package sourcedoc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

import app.account.ServiceRegistry;
import app.download.StatusCallback;

import java.util.Map;

public class CopyDocCallback extends StatusCallback {
    public final SourceDocCopyPresenter presenter;
    public final Context context;
    public final String docId;
    public final SourceDocInfoEntity docInfo;
    public final String docSource;
    public final StatusCallback callback;

    public CopyDocCallback(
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
    public void onFailure(int statusCode, String responseString) {
        if (callback != null) {
            callback.onFailure(statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        // Set once the caller's onSuccess has run, so the catch block does not report the same
        // reply twice when the shelf step after it throws.
        boolean reported = false;
        try {
            JSONObject jsonObject = JSON.parseObject(responseString);
            int code = jsonObject.getJSONObject("status").getIntValue("code");
            if (code == -43 || code == -44 || code == 212361) {
                // keep the request so it can be resubmitted when the check succeeds
                presenter.context = context;
                presenter.copyDocument = docId;
                presenter.copyDocumentAfterCheck = docInfo;
                presenter.docSource = docSource;
                presenter.callback = callback;
                // data must be an object; an array or a missing value throws JSONException, and
                // the catch block below still starts the check with a null map if the status is
                // 212361.
                JSON json = (JSON) jsonObject.get("data");
                if (json instanceof JSONArray) {
                    throw new JSONException("数据格式不正确");
                } else if (json instanceof JSONObject) {
                    jsonObject = (JSONObject) json;
                    JSONObject spamData = jsonObject.getJSONObject("spam_data");
                    String spamStr = spamData.toJSONString();
                    // spam_data is serialized and parsed again into a plain Map because
                    // waitForCopyEventFlow takes a Map.
                    Map<String, Object> map = (Map<String, Object>) JSON.parseObject(spamStr, Map.class);
                    presenter.waitForCopyEventFlow(context, map);
                } else {
                    throw new JSONException("数据缺失");
                }
            } else if (code == 210814) {
                presenter.showFrequencyDialog(context);
            } else if (callback != null) {
                // The caller hears of success before the shelf update, so a missing data or
                // copy_doc_id field only skips the bookkeeping and event 201.
                callback.onSuccess(statusCode, responseString);
                reported = true;

                JSONObject data = jsonObject.getJSONObject("data");
                String nid = data.getString("copy_doc_id");
                ServiceRegistry.getInstance().getShelfManager().addCopiedDoc(nid, docId);
                Event e = new Event(201, null);
                EventDispatcher.getInstance().sendEvent(e);
            }
        } catch (Exception exception) {
            if (exception instanceof JSONException) {
                try {
                    // The body is parsed again because the failure may have come after status was
                    // read; for example, a 212361 reply whose data is an array lands here and
                    // starts the check with a null map.
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    jsonObject = (JSONObject) jsonObject.get("status");
                    if (jsonObject != null) {
                        int errorCode = jsonObject.getIntValue("code");
                        if (errorCode == 212361) {
                            presenter.waitForCopyEventFlow(context, null);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any other failure, including an unparseable body, reaches the caller as a success
            // carrying the raw body, unless the caller was already told.
            if (callback != null && !reported) {
                callback.onSuccess(statusCode, responseString);
            }
            exception.printStackTrace();
        }
    }
}
