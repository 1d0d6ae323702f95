/*
 * Receives TTS clicks from the doc-info view, which ReaderHeaderView shows in place of its title
 * in member selection mode. It sends the same statistic and dispatches the same event 206 as the
 * header TTS button, so both entry points act alike for whatever handles that event.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderHeaderDocInfoView;

public class ReaderHeaderView$TtsSpeakListener implements ReaderHeaderDocInfoView.OnTTSSpeakClickListener {
    public final ReaderHeaderView headerView;

    public ReaderHeaderView$TtsSpeakListener(ReaderHeaderView this$0) {
        this.headerView = this$0;
    }

    @Override
    public void onTTSSpeakClick() {
        BdStatisticsService.getInstance().addAct("7617", "act_id", "7617", "isVip", WKConfig.getInstance().isVip() ? "1" : "0");
        EventDispatcher.getInstance().sendEvent(new Event(206, null));
    }
}
