package i5;

import android.content.Context;
import android.view.View;

import action.ReaderActionManager;
import controller.ReaderController;
import services.ServiceLocator;

/**
 * The actions of the reader's read-limit footer: open VIP, send the document to a computer, copy
 * it through its download, or keep reading.
 */
public final class ReaderInterceptHelper {

    private static final String SOURCE = "reader_intercept";

    private ReaderInterceptHelper() {
    }

    public static void handleOpenVip(View view) {
        Context context = view == null ? null : view.getContext();
        if (context != null) {
            ServiceLocator.getInstance().getPayService().openVipPayPage(context, SOURCE + "_open_vip", SOURCE + "_open_vip_click");
        }
    }

    public static void handleSend(View view) {
        Context context = view == null ? null : view.getContext();
        if (ReaderActionManager.getInstance().canSendDoc(context)) {
            ReaderActionManager.getInstance().sendDoc(context, true, true, SOURCE + "_send");
        }
    }

    public static void handleCopy(View view) {
        Context context = view == null ? null : view.getContext();
        if (context != null) {
            ReaderActionManager.getInstance().setFromCopyAll(true);
            ReaderActionManager.getInstance().startDownload(context, SOURCE + "_copy");
        }
    }

    /** Lets the reader load the pages after the limit again. */
    public static void handleContinue(View view) {
        ReaderController.Listeners listeners = ReaderController.getInstance().getUiListeners();
        if (listeners != null && listeners.readerListener != null) {
            listeners.readerListener.setLoadMoreEnabled(true);
        }
    }
}
