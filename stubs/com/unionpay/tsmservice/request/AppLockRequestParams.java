// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.AppLockRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class AppLockRequestParams extends RequestParams {
    public AppLockRequestParams() {
    }

    public AppLockRequestParams(Parcel in) {
        super(in);
    }
}
