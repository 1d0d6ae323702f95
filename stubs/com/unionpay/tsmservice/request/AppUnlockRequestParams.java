// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.AppUnlockRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppUnlockRequestParams extends RequestParams {
    public AppUnlockRequestParams() {
    }

    public AppUnlockRequestParams(Parcel in) {
        super(in);
    }
}
