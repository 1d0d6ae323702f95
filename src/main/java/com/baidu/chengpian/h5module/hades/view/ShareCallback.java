/*
 * Reports the result of a share to the activity's front-end notifier as the string "1" on success
 * or "0" on failure.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;

public class ShareCallback implements ShareStateCallback {
    public final HadesBaseActivity activity;

    public ShareCallback(HadesBaseActivity activity) {
        this.activity = activity;
    }

    @Override // com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback
    public void onSuccess(int shareTo) {
        this.activity.shareNotifyFe("1");
    }

    @Override // com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback
    public void onFail() {
        this.activity.shareNotifyFe("0");
    }
}
