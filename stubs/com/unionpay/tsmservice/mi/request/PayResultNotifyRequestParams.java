// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.request.PayResultNotifyRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class PayResultNotifyRequestParams extends RequestParams {
    public PayResultNotifyRequestParams() {
    }

    public PayResultNotifyRequestParams(Parcel in) {
        super(in);
    }
}
