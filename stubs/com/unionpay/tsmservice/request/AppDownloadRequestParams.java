// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.AppDownloadRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppDownloadRequestParams extends RequestParams {
    public AppDownloadRequestParams() {
    }

    public AppDownloadRequestParams(Parcel in) {
        super(in);
    }
}
