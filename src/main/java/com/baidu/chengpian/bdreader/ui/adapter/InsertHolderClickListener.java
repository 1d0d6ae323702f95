/*
 * Handles taps on the featured-topic card. When the bound item carries topic data, it reports a
 * click event with VIP and login flags and the topic's anchor, then routes to an in-app operation
 * page for that anchor.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;

import account.AccountManager;

import services.ServiceLocator;

public class InsertHolderClickListener implements View.OnClickListener {

    private final ReaderBottomWaterFlowRecomendAdapter.InsertHolder holder;
    private final View rootView;

    public InsertHolderClickListener(final ReaderBottomWaterFlowRecomendAdapter.InsertHolder holder, final View rootView) {
        this.holder = holder;
        this.rootView = rootView;
    }

    @Override
    public void onClick(View v) {
        if (MagiRain.interceptMethod(this, new Object[]{v}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter$InsertHolder$1", "onClick", "V", "Landroid/view/View;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The holder's item is set by setItemData during binding. Until then, or when the entry
        // has no topic data, a tap does nothing.
        if (null != this.holder.item && null != this.holder.item.mReaderInsertTopicEntity && null != this.holder.item.mReaderInsertTopicEntity.mData) {

            // VIP and login states are sent as 1 or 0 rather than as booleans.
            BdStatisticsService.getInstance().reportEvent("8252",
                    "act_id",
                    "8252",
                    "isVip",
                    WKConfig.getInstance().isVip() ? 1 : 0,
                    "isLogin",
                    AccountManager.getInstance().getAccountService().isLogin() ? 1 : 0,
                    "anchor",
                    holder.item.mReaderInsertTopicEntity.mData.anchor
            );

            String url = "bdchengpian://chengpian/operation?type=136&tab=shop_new&index=0&from_page=featuredcard&anchor=" + holder.item.mReaderInsertTopicEntity.mData.anchor;

            // The view's context is cast to Activity, so this card has to live in a view hosted by
            // an Activity.
            ServiceLocator.getInstance().getRouterService().route((Activity) rootView.getContext(), url);
        }

    }
}
