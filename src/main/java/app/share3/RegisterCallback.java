/*
 * Receives the SDK registration result. Success installs a ShareCallback linked to this object, so
 * later share outcomes reach H5ShareController's listener; failure reports a fixed message to that
 * listener when one is set.
 */
package app.share3;

import androidx.annotation.Nullable;

import com.lorvodex.xhssharesdk.callback.XhsShareRegisterCallback;
import com.lorvodex.xhssharesdk.core.XhsShareSdk;

import app.share4.H5ShareController;

public class RegisterCallback implements XhsShareRegisterCallback {
    public final XhsShareHelper helper;

    public RegisterCallback(XhsShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess() {
        XhsShareSdk.setShareCallback(new ShareCallback(this));
    }

    @Override
    public void onError(int errorCode, String errorMessage, @Nullable Exception exception) {
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onFail("小红书注册失败");
        }
    }
}
