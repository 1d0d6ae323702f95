/*
 * Handles taps on a single teaching card item: it logs statistics event 7309 with the user's VIP
 * flag as 1 or 0, then, if the item has a jump URL, opens it through the router using the host
 * card view's context, which is cast to Activity.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.adapter.ReaderTeachingCardAdapter;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.TeachingCardEntity;

import services.ServiceLocator;

class CardItemClickListener implements ReaderTeachingCardAdapter.OnItemClickListener {
    private final ReaderTeachingCardView host;

    public CardItemClickListener(ReaderTeachingCardView host) {
        this.host = host;
    }

    @Override
    public void onItemClick(int position, TeachingCardEntity.CardItem item) {
        BdStatisticsService.getInstance().logEvent("7309", "act_id", "7309",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        if (!TextUtils.isEmpty(item.jumpUrl)) {
            ServiceLocator.getInstance().getRouter().openUrl((Activity) host.getHostContext(), item.jumpUrl);
        }
    }
}
