// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.CheckSSamsungPayRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class CheckSSamsungPayRequestParams extends RequestParams {
    public CheckSSamsungPayRequestParams() {
    }

    public CheckSSamsungPayRequestParams(Parcel in) {
        super(in);
    }
}
