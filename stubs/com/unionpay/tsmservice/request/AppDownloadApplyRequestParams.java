// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.AppDownloadApplyRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppDownloadApplyRequestParams extends RequestParams {
    public AppDownloadApplyRequestParams() {
    }

    public AppDownloadApplyRequestParams(Parcel in) {
        super(in);
    }
}
