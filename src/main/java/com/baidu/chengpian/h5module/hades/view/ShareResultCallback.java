/*
 * Tells the web page how a share ended by passing a status string to the activity's shareNotifyFe:
 * "1" for success and "0" for failure.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;

public class ShareResultCallback implements ShareStateCallback {

    private final HadesBaseFgActivity activity;

    public ShareResultCallback(HadesBaseFgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int shareType) {
        // The share type is ignored, so every successful share reports "1".
        activity.shareNotifyFe("1");
    }

    @Override
    public void onFail() {
        activity.shareNotifyFe("0");
    }

}
