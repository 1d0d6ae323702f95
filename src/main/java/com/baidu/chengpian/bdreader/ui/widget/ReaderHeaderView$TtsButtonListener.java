/*
 * Click listener for the header's own TTS button, which ReaderHeaderView.setupTtsSpeakButton
 * installs. Each click sends a statistic tagged with VIP status and dispatches event 206 with no
 * payload, the same pair the doc-info TTS listener sends.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

public class ReaderHeaderView$TtsButtonListener implements View.OnClickListener {
    public final ReaderHeaderView headerView;

    public ReaderHeaderView$TtsButtonListener(ReaderHeaderView this$0) {
        this.headerView = this$0;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().addAct("7617", "act_id", "7617", "isVip", WKConfig.getInstance().isVip() ? "1" : "0");
        EventDispatcher.getInstance().sendEvent(new Event(206, null));
    }
}
