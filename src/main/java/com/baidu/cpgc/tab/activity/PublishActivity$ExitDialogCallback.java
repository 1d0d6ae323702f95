/*
 * Handles the two buttons of a confirmation dialog, with each click logging its own statistics
 * action. Only the positive button closes the activity, via finish(); the negative one just
 * records the click.
 */
package com.baidu.cpgc.tab.activity;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class PublishActivity$ExitDialogCallback implements CommonAlertDialog.MsgDialogAllCallBack {
    public final PublishActivity this$0;

    public PublishActivity$ExitDialogCallback(PublishActivity publishActivity) {
        this.this$0 = publishActivity;
    }

    @Override
    public void onNegativeClick() {
        BdStatisticsService.getInstance().trackAction("10138");
    }

    @Override
    public void onPositiveClick() {
        BdStatisticsService.getInstance().trackAction("10139");
        this.this$0.finish();
    }
}
