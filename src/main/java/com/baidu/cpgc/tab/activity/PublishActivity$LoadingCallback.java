/*
 * Loading-dialog listener whose cancel and dismiss hooks are both empty, so cancelling or closing
 * the loading dialog triggers no extra work in the activity.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingDialog;

public class PublishActivity$LoadingCallback implements CpCommonLoadingDialog.LoadingCallBackListener {
    public final PublishActivity this$0;

    public PublishActivity$LoadingCallback(PublishActivity publishActivity) {
        this.this$0 = publishActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void dismiss() {
    }
}
