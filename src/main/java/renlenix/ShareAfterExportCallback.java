/*
 * Finishes a platform share by passing the downloaded file, the chosen platform and the log map to
 * the shelf manager together with the book.
 */
package renlenix;

import android.app.Activity;

import app.account.ServiceRegistry;
import app.download.StatusCallback;

public class ShareAfterExportCallback extends StatusCallback {
    public final DocShareController shareController;
    public final String platform;

    public ShareAfterExportCallback(DocShareController shareController, String platform) {
        this.shareController = shareController;
        this.platform = platform;
    }

    @Override
    public void onSuccess(int status, String filePath) {
        // Non-zero status or a null path drops the share silently; the loading dialog was already
        // closed by the download callback.
        if (status == 0 && filePath != null) {
            ServiceRegistry.getInstance().getShelfManager().openBookWithParams((Activity) shareController.context,
                    shareController.book, platform, filePath, shareController.logMap);
        }
    }
}
