/*
 * Opens a query page for the holder's current keyword on click, then logs the click with that
 * keyword and the VIP state, which is sent as int 1 or 0 rather than as a string.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import stats2.ProtocolManager;

public class VipQueryClickListener implements View.OnClickListener {

    private final OnlineSearchAdapter.AigcSuggestionHolder holder;
    private final View anchor;

    public VipQueryClickListener(final OnlineSearchAdapter.AigcSuggestionHolder holder, final View anchor) {
        this.holder = holder;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        // The keyword from getKeyword is appended as the last query parameter; the event calls
        // getKeyword again, so both read the holder's value at click time.
        String router
                = "bdchengpian://chengpian/operation?type=192&is_need_login=true&from=search_sug&query="
                + OnlineSearchAdapter.AigcSuggestionHolder.getKeyword(holder);
        // Unlike the adapter-based listeners, this one takes the Activity from the anchor view's
        // context, so the anchor must be attached to an Activity; the route opens through the
        // protocol host provider.
        ProtocolManager.getInstance().getHostProvider().openProtocol((Activity) anchor.getContext(), router);

        //统计
        BdStatisticsService.getInstance().sendEvent(
                "7736",
                "act_id", "7736",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "query", OnlineSearchAdapter.AigcSuggestionHolder.getKeyword(holder));
    }
}
