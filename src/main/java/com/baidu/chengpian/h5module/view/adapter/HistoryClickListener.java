/*
 * Turns a tap on a search-history entry into a query through the adapter's listener, then sends a
 * history click event.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;

/**
 * 历史点击监听
 */
public class HistoryClickListener implements View.OnClickListener {

    private final SearchItem item;
    private final OnlineSearchAdapter adapter;

    public HistoryClickListener(OnlineSearchAdapter adapter, SearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer index into searchHistoryText, and the text
        // at that index becomes the query.
        adapter.listener.onQueryClick(item.searchHistoryText.get((Integer) v.getTag()));
        BdStatisticsService.getInstance().sendEvent("history_query_click", "act_id", 6268);
    }
}
