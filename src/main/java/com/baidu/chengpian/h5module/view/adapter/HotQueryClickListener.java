/*
 * Handles a tap on a hot-search keyword by choosing one of three paths from the bound HotQuery,
 * then logging the click to two statistics services.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.HotQuery;
import com.baidu.chengpian.h5module.model.bean.SearchItem;

import app.account.ServiceRegistry;

import app.stat2.StatisticsApi;

/**
 * 热搜关键词点击监听
 */
public class HotQueryClickListener implements View.OnClickListener {

    private final HotQuery query;
    private final SearchItem item;
    private final OnlineSearchAdapter adapter;

    public HotQueryClickListener(OnlineSearchAdapter adapter, HotQuery query, SearchItem item) {
        this.adapter = adapter;
        this.query = query;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // AI-function entries take priority: they open their own router even when an activity URL
        // is also present, and they also track action 8512.
        if (query.isAiFunc) {
            ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) adapter.context,
                    query.aiFuncRouter);
            BdStatisticsService.getInstance().trackAction("8512");
        } else if (!TextUtils.isEmpty(query.activityUrl)) {
            // Entries with a non-empty activity URL open that URL through the router instead of
            // running a search.
            ServiceRegistry.getInstance().getShelfManager().openRouter((Activity) adapter.context,
                    query.activityUrl);
        } else {
            // Otherwise the view's tag, an Integer index, picks the hot-search entry whose content
            // is sent to the listener as the query.
            adapter.listener.onQueryClick(item.hotSearchItemText.get((Integer) v.getTag()).content);
        }

        StatisticsApi.logEventId("hot_query_click", R.string.stat_hot_search_click);
        // Both logging calls run on every path; position is one-based, so a tag of 0 is reported
        // as position 1.
        BdStatisticsService.getInstance().sendEvent("hot_query_click",
                "act_id", 5055,
                "keyword", item.hotSearchItemText.get((Integer) v.getTag()),
                "position", (Integer) v.getTag() + 1);
    }
}
