/*
 * Opens the search operation banner's target on click and then logs the click. The skin helper's
 * router value comes first; when it is null, the helper's plain URL is used. When both are null
 * nothing opens, but the debug log and the statistics event still run.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.helper.SkinHp;

import app.account.ServiceRegistry;

import app.h5.H5Navigator;

/**
 * 搜索运营栏点击监听器
 */
public class SearchOpClickListener implements View.OnClickListener {
    private final OnlineSearchAdapter adapter;

    public SearchOpClickListener(final OnlineSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String searchOpUrl = SkinHp.get().getSearchOpRouter();
        if (searchOpUrl != null) {
            // 优先处理 Router
            if (searchOpUrl.startsWith("bdchengpian://")) {
                ServiceRegistry.getInstance().getShelfManager()
                        .dispatchRouter((Activity) adapter.context, searchOpUrl);
            } else {
                // 处理 URL
                H5Navigator.startH5WithFromType(adapter.context,
                        "\u6363\u8c37", searchOpUrl, 0, 0);
            }
        } else if (SkinHp.get().getSearchOpUrl() != null) {
            // 没有 Router 时处理 URL
            H5Navigator.startH5WithFromType(adapter.context,
                    "\u6363\u8c37", SkinHp.get().getSearchOpUrl(), 0, 0);
        }
        LogUtils2.d("知识节", "------ 搜索运营点击");
        BdStatisticsService.getInstance().sendEvent("search_op_click", "act_id", 6301);
    }
}
