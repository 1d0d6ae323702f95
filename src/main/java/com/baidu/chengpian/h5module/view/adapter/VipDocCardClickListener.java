/*
 * Handles a click on a VIP document card. For a VIP user it records a statistics action only when
 * the card has documents; for any other user it forwards an action click to the listener, if one
 * is set.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;

public class VipDocCardClickListener implements SearchVipDocCardAdapter.OnItemClickListener {

    private final OnlineSearchAdapter adapter;
    private final SearchVipDocCardBean.DataBean bean;

    public VipDocCardClickListener(final OnlineSearchAdapter adapter,
                            final SearchVipDocCardBean.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (WKConfig.getInstance().isVip()) {
            // A null or empty docList makes the VIP click do nothing, not even the statistics
            // action.
            if (bean.docList == null || bean.docList.isEmpty()) {
                return;
            }
            BdStatisticsService.getInstance().trackAction("7094");
        } else if (adapter.listener != null) {
            adapter.listener.onActionClick();
        }
    }
}
