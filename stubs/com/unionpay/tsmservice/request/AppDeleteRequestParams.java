// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.AppDeleteRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppDeleteRequestParams extends RequestParams {
    public AppDeleteRequestParams() {
    }

    public AppDeleteRequestParams(Parcel in) {
        super(in);
    }
}
