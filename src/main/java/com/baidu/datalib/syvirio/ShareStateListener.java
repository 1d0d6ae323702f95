/*
 * Reports the share result to the editor. On success it shows a toast and forwards "1"; on failure
 * it forwards "0" through a separate helper and shows no toast.
 */
package com.baidu.datalib.syvirio;

import com.baidu.chengpian.shareservicecomponent.listener.ShareStateCallback;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

public class ShareStateListener implements ShareStateCallback {

    public final WKPPTEditActivity activity;

    public ShareStateListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int channel) {
        // The toast uses the application context from the host provider rather than the activity.
        // The channel argument is not passed on.
        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "分享成功");
        WKPPTEditActivity.forwardShareNotify(this.activity, "1");
    }

    @Override
    public void onFail() {
        WKPPTEditActivity.forwardShareNotifyAlt(this.activity, "0");
    }
}
