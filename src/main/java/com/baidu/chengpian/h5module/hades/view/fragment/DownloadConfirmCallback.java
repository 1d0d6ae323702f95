/*
 * Dialog callback for the mobile-network download prompt: a positive click opens the in-app
 * download screen for the stored URL, and a negative click does nothing.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.h5module.view.activity.WebUpdateActivity;

public class DownloadConfirmCallback implements MessageDialog.MsgDialogAllCallBack {
    public final WebDownloadListener outer;
    public final String url;

    public DownloadConfirmCallback(WebDownloadListener outer, String url) {
        this.outer = outer;
        this.url = url;
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MsgDialogAllCallBack
    public void onPositiveClick() {
        // Reaches the activity through the download listener's fragment, passing the same true
        // flag that the Wi-Fi path uses.
        WebUpdateActivity.start(this.outer.owner.getActivity(), this.url, true);
    }

    @Override // com.baidu.chengpian.base.view.widget.MessageDialog.MsgDialogAllCallBack
    public void onNegativeClick() {
    }
}
