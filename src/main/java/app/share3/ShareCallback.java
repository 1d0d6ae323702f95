/*
 * Each handler reads the listener from the H5ShareController singleton on every call, so it
 * reaches whichever listener is set at the time the SDK reports.
 */
package app.share3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvodex.xhssharesdk.callback.XhsShareCallback;

import app.share4.H5ShareController;

/**
 * Forwards SDK share outcomes to H5ShareController's listener, if one is set.
 */
public class ShareCallback implements XhsShareCallback {
    public final RegisterCallback registerCallback;

    public ShareCallback(RegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    @Override
    public void onSuccess(String requestId) {
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onSuccess();
        }
    }

    /**
     * This overload forwards nothing, so outcomes reported only through it never reach the
     * listener.
     */
    @Override
    public void onError(@NonNull String requestId, int errorCode, @NonNull String errorMessage, @Nullable Throwable throwable) {

    }

    @Override
    public void onError2(@NonNull String requestId, int newErrorCode, int errorCode, @NonNull String errorMessage, @Nullable Throwable throwable) {
        if (H5ShareController.getInstance().listener != null) {
            // Both values are joined into one message, e.g. newErrorCode 3 and errorMessage "x"
            // give "newErrorCode=3,errorMessage=x"; errorCode and throwable are dropped.
            H5ShareController.getInstance().listener.onFail("newErrorCode=" + newErrorCode + ",errorMessage=" + errorMessage);
        }
    }
}
