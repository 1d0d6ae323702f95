package popup;

import android.view.View;

/**
 * The reader's share pop-up: share, print, send to a computer, download, import as images and
 * export in the app's own format.
 */
public final class ShareMenuPopup {

    private ShareMenuPopup() {
    }

    /** What the pop-up's items do. */
    public interface ShareMenuCallbacks {
        void gotoShare(View view);

        void onPrintClick();

        void onSendToPcClick();

        void onDownClick(View view);

        void onImportImgClick();

        void onExportSelfFormatClick();

        void onGoVipDialog();
    }
}
