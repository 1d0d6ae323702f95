/*
 * Clears the pending check-and-resubmit state on the main thread: any message unregisters the
 * presenter from event 80 and resets the request fields that CopyDocCallback parked, so a later
 * event 80 no longer resubmits.
 */
package sourcedoc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.chengpian.eventcomponent.EventDispatcher;

public class MainHandler extends Handler {
    public final SourceDocCopyPresenter presenter;

    public MainHandler(SourceDocCopyPresenter presenter, Looper mainLooper) {
        super(mainLooper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        EventDispatcher.getInstance().removeEventHandler(80, presenter);
        presenter.context = null;
        presenter.copyDocument = "";
        presenter.copyDocumentAfterCheck = null;
        presenter.docSource = "";
        presenter.callback = null;
    }
}
