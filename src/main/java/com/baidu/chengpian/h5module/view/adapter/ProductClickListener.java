/*
 * Opens the product link at a fixed position in the bound search item's router list, sending a
 * click event first. Links that use the app's own scheme go to the scheme router, and all others
 * open as an H5 page.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;

import app.account.ServiceRegistry;

import app.h5.H5Navigator;

/**
 * 在线找资源点击监听
 */
public class ProductClickListener implements View.OnClickListener {

    private final int position;
    private final SearchItem item;
    private final OnlineSearchAdapter adapter;

    public ProductClickListener(OnlineSearchAdapter adapter, int position, SearchItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 防止出现数组越界问题，需要做判断处理
        if (position >= 0 && position < item.productRouters.size()) {
            // An out-of-range position makes the tap a no-op, and no event is sent.
            String url = item.productRouters.get(position);
            BdStatisticsService.getInstance().sendEvent("find_product_click",
                    "act_id", 6221);
            if (url.startsWith("bdchengpian://")) {
                ServiceRegistry.getInstance().getShelfManager().openSchemeRouter((Activity) adapter.context, url);
            } else {
                H5Navigator.startH5WithFromType(adapter.context, "", url, 0, 0);
            }
        }
    }
}
