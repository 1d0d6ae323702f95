/*
 * Handles taps on the card's view-more area: it logs statistics event 7309, the same event that
 * item taps log, with the VIP flag, then opens the card-level jump URL from the host's current
 * card data. Nothing opens before data is set or when the URL is empty.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import services.ServiceLocator;

class ViewMoreClickListener implements View.OnClickListener {
    private final ReaderTeachingCardView host;

    public ViewMoreClickListener(ReaderTeachingCardView host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().logEvent("7309", "act_id", "7309",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        if (host.getCardData() != null && !TextUtils.isEmpty(host.getCardData().jumpUrl)) {
            ServiceLocator.getInstance().getRouter().openUrl((Activity) host.getHostContext(), host.getCardData().jumpUrl);
        }
    }
}
