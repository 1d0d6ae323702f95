// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.UniteRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class UniteRequestParams extends RequestParams {
    public UniteRequestParams() {
    }

    public UniteRequestParams(Parcel in) {
        super(in);
    }
}
