/*
 * Handles the reply to asking whether a document is already in the data library, and passes the
 * answer to a DocExistListener as a flag plus the document name. Success needs status code 0 and a
 * listener; the flag is true only when data.inFolder equals 1. Every other path calls onFailure,
 * which gives the listener false with an empty name. Outcomes go to WkDocGCSM under
 * req_doc_in_data_lib: the business code, -1 for a missing listener, -2 for an exception and -3
 * for an HTTP failure.
 */
package com.baidu.datalib.docedit.presenter;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

import component.toolkit.utils.toast.WenkuToast;

/**
 * 说明：文档是否已在资料库中回调
 */
public class DocExistCallback extends StatusCallback {

    private final DocEditPresenter presenter;
    private final DocEditPresenter.DocExistListener listener;
    private final long startTime;


    public DocExistCallback(DocEditPresenter presenter, DocEditPresenter.DocExistListener listener, long startTime) {
        this.presenter = presenter;
        this.listener = listener;
        this.startTime = startTime;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        // Calls from onSuccess pass its own statusCode. With 200 this report is skipped, and
        // onSuccess does the reporting.
        if (statusCode != 200) {
            WkDocGCSM.getInstance().reportInterfaceStep("req_doc_in_data_lib", statusCode, -3, startTime, System.currentTimeMillis());
            WkDocGCSM.getInstance().logIfReady("req_doc_in_data_lib_end",
                    "http code != 200"
                    ,"onFailure---" + statusCode + "---" + responseString);
        }

        if (listener != null) {
            listener.onDocExistResult(false, "");
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            JSONObject object = JSON.parseObject(responseString);
            int code = object.getJSONObject("status").getIntValue("code");
            String msg = object.getJSONObject("status").getString("msg");
            // These defaults hold when data is absent: exist 0 gives false, and docName stays
            // null.
            int exist = 0;
            String docName = null;

            if (object.getJSONObject("data") != null) {
                exist = object.getJSONObject("data").getIntValue("inFolder");
                docName = object.getJSONObject("data").getString("docName");
            }

            if (code == 0) {
                if (listener != null) {
                    // For example, inFolder 1 yields true, while 0 or any other value such as 2
                    // yields false.
                    listener.onDocExistResult(exist == 1, docName);
                    WkDocGCSM.getInstance().reportInterfaceStep("req_doc_in_data_lib", statusCode, code, startTime, System.currentTimeMillis());
                    WkDocGCSM.getInstance().logWithoutArgs("req_doc_in_data_lib_end");
                } else {
                    if (!TextUtils.isEmpty(msg)) {
                        WenkuToast.show(msg);
                    }
                    // With no listener, the listener call inside onFailure is also skipped, so
                    // this path only shows the toast, reports -1 and logs.
                    onFailure(statusCode, "");
                    WkDocGCSM.getInstance().reportInterfaceStep("req_doc_in_data_lib", statusCode, -1, startTime, System.currentTimeMillis());
                    WkDocGCSM.getInstance().logIfReady("req_doc_in_data_lib_end",
                            "程序逻辑错误"
                            ,"回调listener为空");

                }

            } else {
                if (!TextUtils.isEmpty(msg)) {
                    WenkuToast.show(msg);
                }
                onFailure(statusCode, "");
                WkDocGCSM.getInstance().reportInterfaceStep("req_doc_in_data_lib", statusCode, code, startTime, System.currentTimeMillis());
                WkDocGCSM.getInstance().logIfReady("req_doc_in_data_lib_end",
                        "bussiness code 异常"
                        ,"data中code不为0---" + responseString);

            }
        } catch (Exception e) {
            // The -2 report comes before onFailure, so the listener learns of the failure last.
            WkDocGCSM.getInstance().reportInterfaceStep("req_doc_in_data_lib", statusCode, -2, startTime, System.currentTimeMillis());
            WkDocGCSM.getInstance().logIfReady("req_doc_in_data_lib_end",
                    "程序逻辑错误"
                    ,"异常捕获---" + e.getMessage() + "---" + responseString);
            onFailure(statusCode, "");
        }
    }
}
