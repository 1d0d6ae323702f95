// Stands in for the fingerprint helper of the maker's sign-in SDK (sapi2), which no registry serves.
// Fingerprint sign-in is not offered here: every check is answered as unavailable.
package com.baidu.sapi2.touchid;

import android.app.Activity;

import com.baidu.sapi2.views.FingerprintDialog;

public class FingerprintHelper {
    public static final int STATUS_UNAVAILABLE = -1;

    public interface AuthenticateCallback {
        void onResult(int status);
    }

    public FingerprintHelper() {
    }

    public FingerprintHelper(Activity activity, FingerprintDialog dialog) {
    }

    public void startAuthenticate(int authType, AuthenticateCallback callback) {
        if (callback != null) {
            callback.onResult(STATUS_UNAVAILABLE);
        }
    }
}
