package pcimportpresenter;

import android.app.Activity;

import com.baidu.chengpian.base.net.pcimport.HeartBeatService;
import com.baidu.chengpian.base.service.DownloadServiceProxy;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import pcimportview.MediaBinder;
import services.ServiceLocator;

/**
 * The Wi-Fi import screen's logic: it leaves through the exit question while books are arriving,
 * asks the transfer service for a new passcode, opens a received book and cancels a transfer.
 */
public class PcImportPresenter {

    private static final int STATE_TRANSFER = 2;

    private final MediaBinder view;

    /** The bound transfer service, or null while it is not bound. */
    public HeartBeatService heartBeatService;

    public PcImportPresenter(MediaBinder view) {
        this.view = view;
    }

    /** Back while books are arriving and not all are in asks first; otherwise the screen closes. */
    public void onBackClick() {
        if (view.getCurrentState() == STATE_TRANSFER && heartBeatService != null && !heartBeatService.isAllTransfered()) {
            view.showExitDialog();
        } else {
            view.finishWithStopService();
        }
    }

    /** Asks the transfer service for a new passcode. */
    public void refresh() {
        if (heartBeatService != null) {
            heartBeatService.loadPassCode();
        }
    }

    /** A received book opens in the reader; one still on its way does nothing. */
    public void onItemClick(Activity activity, WenkuBook book) {
        if (activity == null || book == null || book.mPath == null || book.mPath.isEmpty()) {
            return;
        }
        ServiceLocator.getInstance().getReaderManager().openBook(activity, book, false);
    }

    /** Cancels the transfer job whose id is the book's mId. */
    public void cancelDownload(WenkuBook book) {
        if (book != null) {
            DownloadServiceProxy.getInstance().cancelTransferDownloadTask(book.mId);
        }
    }
}
