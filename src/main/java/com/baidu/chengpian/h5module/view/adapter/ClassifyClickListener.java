/*
 * Forwards a tap on an aggregated template block to the owning search adapter's listener, passing
 * along the bound search item.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 聚合模板点击监听
 */
public class ClassifyClickListener implements View.OnClickListener {

    private final SearchItem item;
    private final OnlineSearchAdapter adapter;

    public ClassifyClickListener(OnlineSearchAdapter adapter, SearchItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // When the adapter has no listener, the tap does nothing: neither the log line nor the
        // click event is sent.
        if (adapter.listener != null) {
            LogUtils2.d("聚合模板search", "------ 聚合模板点击");
            BdStatisticsService.getInstance().sendEvent("search_classify_plate_click",
                    "act_id", 6065);
            adapter.listener.onClassifyClick(item);
        }
    }
}
