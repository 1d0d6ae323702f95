// Stands in for the certificate app launcher of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.wauth.server;

import android.app.Activity;
import android.content.Intent;

public class WAuthRequestClient {
    private final Activity activity;

    public WAuthRequestClient(Activity activity) {
        this.activity = activity;
    }

    public void startForResult(Intent intent, ActivityResultCallback2 callback) {
        if (callback != null) {
            callback.onActivityResult(0, Activity.RESULT_CANCELED, null);
        }
    }

    public interface ActivityResultCallback2 {
        void onActivityResult(int requestCode, int resultCode, Intent intent);
    }
}
