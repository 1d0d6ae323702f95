/*
 * Relays the outcome of a Weibo SDK share back to the listener held by the H5ShareController
 * singleton. Each callback reads that shared listener when it is called and does nothing if it is
 * null.
 */
package app.share3;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.R;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import app.share4.H5ShareController;
import stats2.ProtocolManager;

public class WeiboShareCallback implements WbShareCallback {
    private final WeiboShareHelper owner;

    public WeiboShareCallback(WeiboShareHelper weiboShareHelper) {
        this.owner = weiboShareHelper;
    }

    @Override
    public void onCancel() {
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onSuccess();
        }
    }

    @Override
    public void onComplete() {
        Context appContext = ProtocolManager.getInstance().getContextProvider().getAppContext();
        String msg = appContext.getString(R.string.share_success);
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onSuccess();
        }
    }

    @Override
    public void onError(UiError uiError) {
        // The failure text is the localized share_fail resource read through the app context, so
        // the details in uiError never reach the listener.
        Context appContext = ProtocolManager.getInstance().getContextProvider().getAppContext();
        String msg = appContext.getString(R.string.share_fail);

        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onFail(msg);
        }
    }
}
