// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.ECashTopUpRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class ECashTopUpRequestParams extends RequestParams {
    public ECashTopUpRequestParams() {
    }

    public ECashTopUpRequestParams(Parcel in) {
        super(in);
    }
}
