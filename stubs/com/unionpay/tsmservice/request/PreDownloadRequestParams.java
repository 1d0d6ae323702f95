// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.PreDownloadRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class PreDownloadRequestParams extends RequestParams {
    public PreDownloadRequestParams() {
    }

    public PreDownloadRequestParams(Parcel in) {
        super(in);
    }
}
