package com.baidu.datalib.detail.download.fragment;

import router.RouterManager;

import config.AppConfig;

import callback.RequestCallback;

public class VipPayResultCallback extends RequestCallback {
    public final MyDownloadTabFragment fragment;
    public final int requestType;

    public VipPayResultCallback(MyDownloadTabFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }

    /**
     * Errors are ignored: no reload and no pay page.
     */
    @Override // callback.RequestCallback
    public void onError(int responseCode, Object obj) {
    }

    @Override // callback.RequestCallback
    public void onSuccess(int responseCode, Object obj) {
        // Data is reloaded on every success, whatever the request type.
        MyDownloadTabFragment.invokeLoadData(this.fragment);
        // Only for request type 113 is the payload cast to Boolean, and false opens the VIP pay
        // page. Any other payload type there throws ClassCastException.
        if (this.requestType == 113 && !((Boolean) obj).booleanValue()) {
            String buyVipPopSource = "";
            // Page types 0 and 1 map to their own pay-source tags.
            if (MyDownloadTabFragment.getPageType(this.fragment) == 0) {
                buyVipPopSource = "zlk_d_collect";
            } else if (MyDownloadTabFragment.getPageType(this.fragment) == 1) {
                buyVipPopSource = "zlk_d_download";
            }
            String str = AppConfig.Urls.VIP_PAY_URL + "?vipPaySource=" + buyVipPopSource;
            RouterManager.getInstance().getWebRouter().openWebPage(MyDownloadTabFragment.getHostActivity(this.fragment), "\u6363\u8c37VIP", false, str, true);
        }
    }
}
