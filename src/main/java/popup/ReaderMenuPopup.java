package popup;

import android.view.View;

/**
 * The reader's pop-up of document actions (share, print, send, download, convert...).
 */
public final class ReaderMenuPopup {

    private ReaderMenuPopup() {
    }

    /** What the pop-up's items do. */
    public interface ReaderMenuCallbacks {
        void gotoShare(View view);

        void onPrintClick();

        void onSendClick();

        void onSendToPcClick();

        void onDownClick(View view);

        void onImportImgClick();

        void onExportSelfFormatClick();

        void onGoVipDialog();

        void onTransClick();

        void onLimitDownClick(View view);
    }
}
