/*
 * Variant of the document card that leads to a VIP purchase. initItem makes the whole card
 * clickable and reports an exposure event. A card tap and a document slot tap both go to
 * startVipPurchase, so the tapped document itself is not used. startVipPurchase reports an entry
 * event and sends logged-out users to login. For logged-in users it opens either the search page
 * with the folder title or an H5 purchase page whose source parameter depends on mPageType.
 */
package com.baidu.datalib.detail.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;

import app.account.ServiceRegistry;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

public class FolderDetailEmbedVipView extends FolderDetailEmbedView {


    public FolderDetailEmbedVipView(@NonNull Context context) {
        super(context);
    }

    public FolderDetailEmbedVipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderDetailEmbedVipView(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FolderDetailEmbedVipView(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initItem(int pageType) {
        super.initItem(pageType);

        // The slots keep the listeners from setData, but those also end in startVipPurchase
        // through onItemClick.
        setOnClickListener(v -> onVipClick(v));

        reportVipExposureStat(pageType);
    }


    public final void onVipClick(View view) {
        startVipPurchase();
    }


    public final void startVipPurchase() {
        // The event is reported before the login check, so taps from logged-out users are counted
        // too.
        reportVipEntryStat(mPageType);
        // Logged-out users are sent to login first
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // The cast requires this view's context to be an Activity.
            ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) getContext(), 113);
            return;
        }
        if (WKConfig.getInstance().isSearchModeEnabled()) {
            // Unlike the choiceness card, this passes the full, uncut mTitle.
            ServiceRegistry.getInstance().getSettingsManager().startSearchPage(getContext(), mTitle, "5", "1");
        } else {
            String payType = "";
            if (mPageType == 0) {
                payType = "zlk_d_collect";
            } else if (mPageType == 1) {
                payType = "zlk_d_download";
            }
            // For page types other than 0 and 1, payType stays empty and the source parameter has
            // no value after the equals sign.
            String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + payType;
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(getContext(), "捣谷VIP", false, url, true);
        }

    }

    public final void reportVipEntryStat(int pageType) {
        BdStatisticsService.getInstance().reportEvent("7063", "act_id", "7063", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    public final void reportVipExposureStat(int pageType) {
        BdStatisticsService.getInstance().reportEvent("7062", "act_id", "7062", "type",
                WkDataLibFolderDetailActivity.getPageTypeStr(pageType));
    }

    @Override
    public void onItemClick(VipCardInfo.DocInfo item) {
        startVipPurchase();
    }
}
