/*
 * Reports the outcome of a share back to the front end through the fragment's shareNotifyFe: "1"
 * on success, "0" on failure.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;

public class ShareStateListener implements ShareStateCallback {

    public final HadesBaseFragment fragment;

    public ShareStateListener(HadesBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback
    public void onSuccess(int shareChannel) {
        this.fragment.shareNotifyFe("1");
    }

    @Override // com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback
    public void onFail() {
        this.fragment.shareNotifyFe("0");
    }
}
