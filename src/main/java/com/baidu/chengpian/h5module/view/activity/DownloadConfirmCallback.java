/*
 * Dialog callback for the mobile-network download prompt: the positive button opens
 * WebUpdateActivity for the stored URL, passing the negation of the activity's fromYuedu flag, and
 * the negative button does nothing.
 */
package com.baidu.chengpian.h5module.view.activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class DownloadConfirmCallback implements MessageDialog.MsgDialogAllCallBack {
    private final DownloadHandler downloadHandler;
    private final String url;

    public DownloadConfirmCallback(DownloadHandler downloadHandler, String url){
        this.downloadHandler = downloadHandler;
        this.url = url;
    }

    @Override
    public void onPositiveClick() {
        WebUpdateActivity.start(downloadHandler.activity, url, !downloadHandler.activity.fromYuedu);
    }

    @Override
    public void onNegativeClick() {

    }
}
