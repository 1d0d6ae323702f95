/*
 * Receives the result of the PDF download started by submitDownload. A non-empty local path is
 * stored on the page and completes the simulated progress through onUploadComplete, which leads on
 * to the upload-info request. An empty path or a download failure shows the conversion-failed tip.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.text.TextUtils;

import app.download.BaseCallback2;

// 下载文档回调处理
public class PictureScanImageExportActivity$UrlCallback extends BaseCallback2 {
    public final PictureScanImageExportActivity activity;

    public PictureScanImageExportActivity$UrlCallback(PictureScanImageExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // 下载成功，触发 上传文件信息 逻辑
            PictureScanImageExportActivity.setFilePath(activity, filePath);
            PictureScanImageExportActivity.doUploadComplete(activity);
        } else {
            PictureScanImageExportActivity.handleConvertFailure(activity);
        }
    }

    @Override
    public void onFailure(int code, String respString) {
        super.onFailure(code, respString);
        PictureScanImageExportActivity.handleConvertFailure(activity);
    }
}
