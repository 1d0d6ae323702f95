/*
 * Callback for the "more" action that takes the downloaded file and does nothing with it.
 */
package renlenix;

import app.download.StatusCallback;

public class NoopExportCallback extends StatusCallback {

    public final DocShareController shareController;

    public NoopExportCallback(DocShareController shareController) {
        this.shareController = shareController;
    }

    /**
     * Only success is overridden; failure falls back to the StatusCallback default.
     */
    @Override
    public void onSuccess(int status, String msg) {
        // 无需处理
    }

}
