/*
 * Parses the raw delete reply and reads status.code: zero removes the requested ids through the
 * presenter and reports success, any other code is routed to onFailure.
 */
package app.docs.vip;

import com.alibaba.fastjson.JSON;

import component.toolkit.utils.toast.WenkuToast;

import app.download.StatusCallback;

import java.util.Arrays;
import java.util.List;

/**
 * 处理删除文档请求的返回
 */
public class DeleteDocsResponseHandler extends StatusCallback {
    public final DocListPresenter presenter;
    public final String[] docIds;

    public DeleteDocsResponseHandler(DocListPresenter presenter, String[] docIds) {
        this.presenter = presenter;
        this.docIds = docIds;
    }

    @Override
    public void onFailure(int statusCode, String response) {
        super.onFailure(statusCode, response);
        // 服务器异常时显示提示
        WenkuToast.show("服务器异常，请稍后重试");
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            int code = JSON.parseObject(response).getJSONObject("status").getIntValue("code");

            if (code == 0) {
                List docList = Arrays.asList(this.docIds);
                DocListPresenter.callRemoveDocs(presenter, docList);
                datalib.callback.DocListCallback callback = DocListPresenter.getCallback(presenter);

                callback.onDeleteDocsSuccess();
            } else {
                // A nonzero status thus gets the same toast as a transport failure, with the code
                // passed as statusCode.
                onFailure(code, "");
            }
        } catch (Exception e) {
            // An unparseable reply or one without a status object only prints the trace; no toast
            // is shown and no callback runs.
            e.printStackTrace();
        }
    }
}
