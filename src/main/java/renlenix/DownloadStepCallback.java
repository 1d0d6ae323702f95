/*
 * Ends a mind-map download, which skips the export request. It closes the loading dialog and
 * forwards the result to the caller's callback, the same way DownloadResultCallback does for
 * exported documents.
 */
package renlenix;

import component.toolkit.utils.toast.WenkuToast;

import app.download.StatusCallback;
import stats2.ResultCallback;

public class DownloadStepCallback extends ResultCallback {
    public final DocShareController shareController;
    public final StatusCallback callback;

    public DownloadStepCallback(DocShareController shareController, StatusCallback callback) {
        this.shareController = shareController;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, Object o) {
        // Dismissed before the status check, so the dialog closes even when the result is ignored
        // below.
        shareController.dismissLoading();
        if (status == 0 && o != null) {
            String path = (String) o;
            callback.onSuccess(status, path);
        }
    }

    @Override
    public void onError(int status, Object o) {
        shareController.dismissLoading();
        callback.onFailure(status, "");
        WenkuToast.showLong("文档下载失败，请稍后再试。");
    }
}
