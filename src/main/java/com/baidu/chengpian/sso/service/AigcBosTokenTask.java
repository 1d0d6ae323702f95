/*
 * Fetches an upload token for one file on a worker thread and hands the response to
 * AigcUploadTokenCallback. When UploadTracker exists, it first closes the local file check stage
 * and opens the token stage. It then checks connectivity and sends a GET request built by
 * AigcUploadBosTokenAction. The package-private fields are read directly by that callback, so they
 * carry everything needed after the token arrives.
 */
package com.baidu.chengpian.sso.service;

import com.baidu.chengpian.sso.net.AigcUploadBosTokenAction;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.UploadTracker;

import stats2.ProtocolManager;

import app.httpclient.HttpClientManager2;

public class AigcBosTokenTask implements Runnable {
    final String filename;
    final String fileExt;
    final String filePath;
    final String fileSize;
    final WKBosUploadService service;
    final String operationType;

    public AigcBosTokenTask(WKBosUploadService service, String filename, String fileExt,
                            String filePath, String fileSize, String operationType) {
        this.service = service;
        this.filename = filename;
        this.fileExt = fileExt;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.operationType = operationType;
    }

    @Override
    public void run() {
        try {
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportLocalFileCheckEnd("1", null, null);
                UploadTracker.getInstance().reportBosTokenStart();
            }
            // Without a network no request is sent and the service is told of the failure at once,
            // so no callback ever runs for this task.
            if (!NetworkUtils2.isNetworkAvailable(
                    ProtocolManager.getInstance().getHostProvider().getContext())) {
                if (UploadTracker.getInstance() != null) {
                    UploadTracker.getInstance().reportBosTokenEnd("网络原因", "无网");
                }
                service.notifyUploadError("上传失败");
                return;
            }
            AigcUploadBosTokenAction action = new AigcUploadBosTokenAction(filename, fileExt);
            // The task itself is handed to the client along with the request, and the callback
            // keeps a reference to it so it can reach filePath, the name fields and the service.
            HttpClientManager2.getInstance().executeGet(this, action.getBosTokenUrl(),
                    action.buildParams(), new AigcUploadTokenCallback(this), false);
        } catch (Exception e) {
            // Any exception while building or sending the request ends the flow with the same
            // error notification the network check uses, after the tracker closes the token stage.
            e.printStackTrace();
            if (UploadTracker.getInstance() != null) {
                UploadTracker.getInstance().reportBosTokenEnd("程序逻辑错误", "trycatch 解析错误");
            }
            service.notifyUploadError("上传失败");
        }
    }
}
