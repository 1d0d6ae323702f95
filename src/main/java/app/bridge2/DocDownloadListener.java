/*
 * Doc-info callback for a download. On success it opens the fetched source document through
 * DocumentInfoManager in DOWNLOAD mode and passes the AiCheckBase callback along. On error it
 * reports the failure through that same callback and shows a toast.
 */
package app.bridge2;

import android.content.Context;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import component.toolkit.utils.toast.WenkuToast;

import app.base.AiCheckBase;

import stats2.ResultCallback;

import app.commondialog.DocumentInfoManager;

final class DocDownloadListener implements WenkuServiceImpl.DocInfoCallback {
    private final WenkuServiceImpl owner;
    private final Context context;
    private final WenkuBook book;
    private final AiCheckBase callback;

    DocDownloadListener(WenkuServiceImpl owner, Context context, WenkuBook book, AiCheckBase callback) {
        this.owner = owner;
        this.context = context;
        this.book = book;
        this.callback = callback;
    }

    @Override
    public void onSuccess(SourceDocInfoEntity entity) {
        DocumentInfoManager.getInstance().openDocument(context, "DOWNLOAD", book, entity, "0", callback);
    }

    @Override
    public void onError(int errCode, Exception exception) {
        // The AiCheckBase is used as a ResultCallback here. With no callback the error is dropped
        // silently and no toast appears.
        ResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onError(0, 0);
            WenkuToast.showShort(WKApplication.instance(), "原文档下载失败,请稍后再试");
        }
    }
}
