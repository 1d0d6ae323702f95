// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.OnlinePaymentVerifyRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class OnlinePaymentVerifyRequestParams extends RequestParams {
    public OnlinePaymentVerifyRequestParams() {
    }

    public OnlinePaymentVerifyRequestParams(Parcel in) {
        super(in);
    }
}
