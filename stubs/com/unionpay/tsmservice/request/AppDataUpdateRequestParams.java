// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.AppDataUpdateRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppDataUpdateRequestParams extends RequestParams {
    public AppDataUpdateRequestParams() {
    }

    public AppDataUpdateRequestParams(Parcel in) {
        super(in);
    }
}
