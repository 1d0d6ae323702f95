/*
 * Subclass that sends every tap, on the card or on any document item, to the VIP page. openVipPage
 * first asks the user to log in when they are signed out. Otherwise a config switch chooses
 * between the native VIP center and an H5 pay page. After either page is opened, it logs a
 * statistics event whose type comes from the page and tab types.
 */
package com.baidu.datalib.list.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;

import app.account.ServiceRegistry;

import app.config3.ApiConfig;

import stats2.ProtocolManager;

public class DataLibEmbedVipView extends DataLibEmbedView {
    public DataLibEmbedVipView(@NonNull Context context) {
        super(context);
    }

    public DataLibEmbedVipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DataLibEmbedVipView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DataLibEmbedVipView(@NonNull Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initItem(String pageType, String tabType) {
        super.initItem(pageType, tabType);
        // The whole card becomes clickable, not only the item slots. The listener is set only
        // after the types are stored, because openVipPage reads mTabType and mPageType.
        setOnClickListener(this::onVipButtonClick);
    }

    private void onVipButtonClick(View v) {
        openVipPage();
    }

    @Override
    public void onItemClick(VipCardInfo.DocInfo docInfo) {
        openVipPage();
    }

    public final void openVipPage() {
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // The context is cast to Activity, so this view must be hosted in an Activity context.
            // Returning here skips both the page and the statistics event.
            ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) getContext(), 112);
            return;
        }
        if (WKConfig.getInstance().isNativeVipPageEnabled()) {
            ServiceRegistry.getInstance().getSettingsManager().openVipCenter(getContext(),
                    mTitle,"5", "1");
        } else {
            String sourceType = "";
            // The tab type picks the pay source; for example, "browse" gives a url ending in
            // ?vipPaySource=zlk_d_view. Any other tab leaves the source empty.
            switch (mTabType) {
                case "browse":
                    sourceType = "zlk_d_view";
                    break;
                case "collect":
                    sourceType = "zlk_d_collect";
                    break;
                case "download":
                    sourceType = "zlk_d_download";
                    break;
            }
            String url = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + sourceType;
            ServiceRegistry.getInstance().getSettingsManager()
                    .openH5Page(getContext(), "捣谷VIP", false, url, true);
        }
        // Reached after either page route, but never on the login route.
        BdStatisticsService.getInstance().sendEvent("7063", "act_id",
                "7063", "type", WkDataLibListFragment.getStatisticType(mPageType, mTabType));
    }
}
