/*
 * Click handler for the body of a RecallOrderView: logs a click statistic, then asks the reader
 * configuration's listener to open the recall order.
 */
package com.baidu.bdlayout.ui.widget.view;

import android.app.Activity;
import android.view.View;

import controller.ReaderController;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class ViewClickListener implements View.OnClickListener {
    public final RecallOrderView recallOrderView;

    public ViewClickListener(RecallOrderView recallOrderView) {
        super();
        this.recallOrderView = recallOrderView;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().onEvent("7296");//回访挽留点击数
        // Passes the view's current order info, null if none was set; the view's context must be
        // an Activity or the cast throws.
        ReaderController.getInstance().getReaderConfig().listener.openRecallOrder((Activity) recallOrderView.getContext(), recallOrderView.orderInfo);
    }
}
