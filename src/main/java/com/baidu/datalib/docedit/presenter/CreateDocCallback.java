/*
 * Handles the server reply to creating a document. The outcome goes to the presenter's view
 * through onDocCreateResultServer, with a success flag, the document fields and the local path
 * given at construction. The reply is read as a loose JSON object: status code and msg are
 * required, while the data block is optional. Results go to WkDocGCSM under req_na_upload with a
 * result code, where -1 marks an exception and -2 an HTTP failure.
 */
package com.baidu.datalib.docedit.presenter;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 说明：创建文档回调
 */
public class CreateDocCallback extends StatusCallback {

    private final DocEditPresenter presenter;
    private final String path;
    private final long startTime;
    private final String docName;
    /**
     * docName and docType are the requested values, passed to the view only when no server fields
     * are available.
     */
    private final String docType;

    public CreateDocCallback(DocEditPresenter presenter, String path, long startTime, String docName, String docType) {
        this.presenter = presenter;
        this.path = path;
        this.startTime = startTime;
        this.docName = docName;
        this.docType = docType;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        // On failure the view gets the requested name and type in the argument slots where success
        // passes the server's docId and docName, with an empty link and thumbnail.
        if (DocEditPresenter.getView(presenter) != null) {
            DocEditPresenter.getView(presenter).onDocCreateResultServer(false, docName, docType, "", path, "");
        }
        // onSuccess handles its own failures without calling this method, so its outcomes never
        // reach this report.
        if (statusCode != 200) {
            WkDocGCSM.getInstance().reportInterfaceStep("req_na_upload", statusCode, -2, startTime, System.currentTimeMillis());
            WkDocGCSM.getInstance().logIfReady("req_na_upload_end",
                    "http code != 200"
                    ,"onFailure---" + statusCode + "---" + responseString);
        }

    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            JSONObject object = JSON.parseObject(responseString);
            // A reply without status throws here and falls into the catch, which reports -1.
            int code = object.getJSONObject("status").getIntValue("code");
            String msg = object.getJSONObject("status").getString("msg");
            String docId = null;
            String docNameResult = null;
            String link = null;
            String thumbUrl = null;

            // Missing data leaves all four fields null. A business failure still forwards whatever
            // fields the server sent.
            if (object.getJSONObject("data") != null) {
                docId = object.getJSONObject("data").getString("docId");
                docNameResult = object.getJSONObject("data").getString("docName");
                link = object.getJSONObject("data").getString("downloadLink");
                thumbUrl = object.getJSONObject("data").getString("thumbUrl");
            }

            if (code == 0) {
                if (DocEditPresenter.getView(presenter) != null) {
                    DocEditPresenter.getView(presenter).onDocCreateResultServer(true, docId, docNameResult, link, path, thumbUrl);
                }
                WkDocGCSM.getInstance().logWithoutArgs("req_na_upload_end");
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    WenkuToast.show(msg);
                }

                if (DocEditPresenter.getView(presenter) != null) {
                    DocEditPresenter.getView(presenter).onDocCreateResultServer(false, docId, docNameResult, link, path, thumbUrl);
                }
                WkDocGCSM.getInstance().logIfReady("req_na_upload_end",
                        "bussiness code 异常"
                        ,"data中code不为0---" + responseString);

            }
            // Reached for both success and business failure, so it reports either 0 or the
            // server's own non-zero code.
            WkDocGCSM.getInstance().reportInterfaceStep("req_na_upload", statusCode, code,  startTime, System.currentTimeMillis());

        } catch (Exception e) {
            e.printStackTrace();
            // The catch notifies the view directly instead of through onFailure, so it reports -1
            // only and adds no -2 report.
            if (DocEditPresenter.getView(presenter) != null) {
                DocEditPresenter.getView(presenter).onDocCreateResultServer(false, docName, docType, "", path, "");
            }
            WkDocGCSM.getInstance().reportInterfaceStep("req_na_upload", statusCode, -1,  startTime, System.currentTimeMillis());
            WkDocGCSM.getInstance().logIfReady("req_na_upload_end",
                    "程序逻辑错误"
                    ,"异常捕获---" + e.getMessage() + "---" + responseString);
        }
    }

}
