/*
 * Opens the circle named in the bound item's circleSugInfo, using the same circle-operation URL as
 * the recommended-circle click but with a search-sug source. It routes the URL through the shelf
 * manager and sends a click event with the circle id.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;

import app.account.ServiceRegistry;

/**
 * sug点击监听
 */
public class SugClickListener implements View.OnClickListener {

    private final SearchItem item;
    private final OnlineSearchAdapter adapter;

    public SugClickListener(OnlineSearchAdapter adapter, SearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String url = "bdchengpian://chengpian/operation?" +
                "type=182&circleId=" + item.circleSugInfo.circleId + "&from=search-sug";
        // item.circleSugInfo must be non-null, and the view's context must be an Activity for this
        // cast to succeed.
        ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) v.getContext(), url);
        BdStatisticsService.getInstance().sendEvent("6896",
                "act_id", "6896",
                "qzid", item.circleSugInfo.circleId);
    }
}
