/*
 * Ends a download that started from an export link: it closes the loading dialog and passes the
 * downloaded path to the callback given to downloadFile.
 */
package renlenix;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ResultCallback;

public class DownloadResultCallback extends ResultCallback {
    public final DownloadLinkCallback linkCallback;

    public DownloadResultCallback(DownloadLinkCallback linkCallback) {
        this.linkCallback = linkCallback;
    }

    @Override
    public void onSuccess(int status, Object o) {
        linkCallback.shareController.dismissLoading();
        // Any other status, or a null result, closes the dialog without calling the caller's
        // callback at all.
        if (status == 0 && o != null) {
            String path = (String) o;
            linkCallback.callback.onSuccess(status, path);
        }
    }

    @Override
    public void onError(int status, Object o) {
        linkCallback.shareController.dismissLoading();
        linkCallback.callback.onFailure(status, "");
        WenkuToast.showLong("文档下载失败，请稍后再试。");
    }
}
