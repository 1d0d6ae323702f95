// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.InitRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class InitRequestParams extends RequestParams {
    public InitRequestParams() {
    }

    public InitRequestParams(Parcel in) {
        super(in);
    }
}
