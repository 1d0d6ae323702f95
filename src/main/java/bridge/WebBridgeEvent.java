package bridge;

import android.app.Activity;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import app.h5.LoginJsBridge;
import app.renbetor.H5PayController;
import app.renbetor.PayBridgeEvent;
import services.ServiceLocator;

/**
 * The bridge of the voice H5 pages: the pay bridge events, plus the page scripts the reader
 * menu drives (font size, day and night style, login state) and sharing.
 */
public class WebBridgeEvent extends PayBridgeEvent {
    public final LoginJsBridge shareHelper = new LoginJsBridge();
    public final H5PayController payController = new H5PayController();

    /** Replays the purchase that waited for the sign-in that has just succeeded. */
    public void handleLoginSuccess(Activity activity) {
        payController.applyPendingCommand(activity);
    }

    /** Opens the share panel for the page's book; type says which button asked for it. */
    public void requestShareCard(Activity activity, WenkuBook book, int type) {
        if (activity == null || activity.isFinishing() || book == null) {
            return;
        }
        ServiceLocator.getInstance().getUniformService().share(activity, book, type);
    }
}
