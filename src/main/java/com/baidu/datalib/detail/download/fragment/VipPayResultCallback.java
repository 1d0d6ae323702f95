/*
 * Result callback for a VIP-related request: on success it reloads the fragment's data, and for
 * request type 113 with a false result it opens the VIP payment web page tagged with a source for
 * the page type.
 */
package com.baidu.datalib.detail.download.fragment;

import app.account.ServiceRegistry;

import app.config3.ApiConfig;

import stats2.ResultCallback;

public class VipPayResultCallback extends ResultCallback {
    public final MyDownloadTabFragment fragment;
    /**
     * Set by the caller; only the value 113 can lead to the payment page.
     */
    public final int requestType;

    public VipPayResultCallback(MyDownloadTabFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }

    @Override // stats2.ResultCallback
    public void onError(int responseCode, Object obj) {
    }

    @Override // stats2.ResultCallback
    public void onSuccess(int responseCode, Object obj) {
        MyDownloadTabFragment.invokeLoadData(this.fragment);
        // For 113 the result must be a Boolean. Page type 0 gives source zlk_d_collect and 1 gives
        // zlk_d_download; any other value leaves it empty, so the URL ends in vipPaySource=.
        if (this.requestType == 113 && !((Boolean) obj).booleanValue()) {
            String buyVipPopSource = "";
            if (MyDownloadTabFragment.getPageType(this.fragment) == 0) {
                buyVipPopSource = "zlk_d_collect";
            } else if (MyDownloadTabFragment.getPageType(this.fragment) == 1) {
                buyVipPopSource = "zlk_d_download";
            }
            String str = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + buyVipPopSource;
            // The page opens in the fragment's host activity under a fixed title string.
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(MyDownloadTabFragment.getHostActivity(this.fragment), "\u6363\u8c37VIP", false, str, true);
        }
    }
}
