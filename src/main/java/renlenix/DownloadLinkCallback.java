/*
 * Takes the export link delivered by UploadLinkCallback and downloads it to fileName. The result
 * goes through a DownloadResultCallback, which reads this object's controller and caller callback.
 */
package renlenix;

import component.toolkit.utils.toast.WenkuToast;

import app.download.StatusCallback;

/***
 * 拿到下载链接后下载文档
 */
public class DownloadLinkCallback extends StatusCallback {
    public final DocShareController shareController;
    public final String fileName;
    public final StatusCallback callback;

    public DownloadLinkCallback(DocShareController shareController, String fileName, StatusCallback callback) {
        this.shareController = shareController;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, String linkUrl) {
        // linkUrl is the non-empty downloadLink taken from the export response.
        shareController.downloader.download(linkUrl, fileName, new DownloadResultCallback(this));
    }

    @Override
    public void onFailure(int status, String msg) {
        // The caller's callback is not told of a link failure; only the loading dialog and a toast
        // report it.
        shareController.dismissLoading();
        WenkuToast.showLong("文档下载失败，请稍后再试。");
    }
}
