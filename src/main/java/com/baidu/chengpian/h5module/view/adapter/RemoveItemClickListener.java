/*
 * Removes a clipboard suggestion item from the adapter and redraws the list, then selects the
 * item's text as a keyword and logs the click.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;

/**
 * 删除条目点击监听器
 */
public class RemoveItemClickListener implements View.OnClickListener {

    private final OnlineSearchAdapter adapter;
    private final SearchItem item;

    public RemoveItemClickListener(final OnlineSearchAdapter adapter, final SearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.items.remove(item);
        adapter.notifyDataSetChanged();
        String content = item.clipboardContent;
        // Only the keyword is capped at 20 characters. For example, a 35-character clip passes its
        // first 20 characters, while the statistics event still sends the whole text.
        if (content.length() > 20) {
            content = content.substring(0, 20);
        }
        adapter.listener.onKeywordSelected(content);
        BdStatisticsService.getInstance().sendEvent("6929", "act_id", "6929", "content", item.clipboardContent);
    }
}
