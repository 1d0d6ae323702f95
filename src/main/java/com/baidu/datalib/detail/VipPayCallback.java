/*
 * After a VIP-related action succeeds, reloads the page data and, for request code 113 with a
 * false result, opens the VIP payment H5 page with a source tag chosen by page type.
 */
package com.baidu.datalib.detail;

import app.account.ServiceRegistry;

import app.config3.ApiConfig;

import stats2.ResultCallback;

public class VipPayCallback extends ResultCallback {

    public final WkDataLibFolderDetailActivity activity;
    public final int code;

    public VipPayCallback(WkDataLibFolderDetailActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onError(int actionCode, Object actionData) {
    }

    @Override
    public void onSuccess(int actionCode, Object actionData) {
        // The reload runs on every success, whether or not the payment page opens afterwards.
        WkDataLibFolderDetailActivity.invokeReloadData(activity);

        if (code == 113 && !(boolean) actionData) {
            // Page types 0 and 1 map to the collect and download source tags; any other page type
            // leaves the source empty.
            String vipPaySource = "";
            if (WkDataLibFolderDetailActivity.getPageType(activity) == 0) {
                vipPaySource = "zlk_d_collect";
            } else if (WkDataLibFolderDetailActivity.getPageType(activity) == 1) {
                vipPaySource = "zlk_d_download";
            }

            String vipPayUrl = ApiConfig.ApiEndpoints.vipPayUrl + "?vipPaySource=" + vipPaySource;
            ServiceRegistry.getInstance().getSettingsManager().openH5Page(activity, "\u6363\u8c37VIP", false,
                    vipPayUrl, true);
        }
    }
}
