/*
 * Handles the reply for source document info and passes it to the presenter's view as
 * onSourceDocInfo(entity, success, tag). Only a parsed entity with status code 0 goes through as
 * success; every other outcome hands the view null and false. Results go to WkDocGCSM under
 * req_doc_download_copy_write.
 */
package com.baidu.datalib.docedit.presenter;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.SourceDocInfoEntity;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

/**
 * 说明：获取源文档信息回调
 */
public class DownloadCopyCallback extends StatusCallback {

    private final DocEditPresenter presenter;
    private final long startTime;
    /**
     * Passed back unchanged with every view callback.
     */
    private final String tag;


    public DownloadCopyCallback(DocEditPresenter presenter, long startTime, String tag) {
        this.presenter = presenter;
        this.startTime = startTime;
        this.tag = tag;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        // With statusCode 200, as when onSuccess routes a problem here, this report is skipped and
        // onSuccess reports its own code.
        if (statusCode != 200) {
            WkDocGCSM.getInstance().logIfReady("req_doc_download_copy_write_end",
                    "http code != 200"
                    ,"onFailure---" + statusCode + "---" + responseString);
            WkDocGCSM.getInstance().reportInterfaceStep("req_doc_download_copy_write", statusCode, -3, startTime, System.currentTimeMillis());

        }

        if (DocEditPresenter.getView(presenter) != null) {
            DocEditPresenter.getView(presenter).onSourceDocInfo(null, false, tag);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            SourceDocInfoEntity entity = JSON.parseObject(responseString, SourceDocInfoEntity.class);
            // A missing view also counts as a bad response: it reaches the else branch and reports
            // -1, and onFailure then finds no view to notify.
            if (DocEditPresenter.getView(presenter) != null && entity != null && entity.status != null) {
                // Reported before the view is called, with the server's code whether or not it is
                // 0.
                WkDocGCSM.getInstance().reportInterfaceStep("req_doc_download_copy_write", statusCode,
                        entity.status.code,
                        startTime, System.currentTimeMillis());

                if (entity.status.code == 0) {
                    DocEditPresenter.getView(presenter).onSourceDocInfo(entity, true, tag);
                    WkDocGCSM.getInstance().logWithoutArgs("req_doc_download_copy_write_end");
                } else {
                    DocEditPresenter.getView(presenter).onSourceDocInfo(null, false, tag);
                    WkDocGCSM.getInstance().logIfReady("req_doc_download_copy_write_end",
                            "bussiness code 异常"
                            ,"data中code不为0---" + responseString);
                }
            } else {
                onFailure(statusCode, "");
                WkDocGCSM.getInstance().reportInterfaceStep("req_doc_download_copy_write", statusCode, -1, startTime, System.currentTimeMillis());
                WkDocGCSM.getInstance().logIfReady("req_doc_download_copy_write_end",
                        "response 异常"
                        ,"entity为空或者status为空---" + responseString);

            }
        } catch (Exception e) {
            // Exceptions report -2; -3 is left to the HTTP failures reported by onFailure.
            onFailure(statusCode, "");
            WkDocGCSM.getInstance().reportInterfaceStep("req_doc_download_copy_write", statusCode, -2, startTime, System.currentTimeMillis());
            WkDocGCSM.getInstance().logIfReady("req_doc_download_copy_write_end",
                    "程序逻辑错误"
                    ,"异常捕获---" + e.getMessage() + "---" + responseString);
        }
    }
}
