// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.request.ExchangeKeyRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class ExchangeKeyRequestParams extends RequestParams {
    public ExchangeKeyRequestParams() {
    }

    public ExchangeKeyRequestParams(Parcel in) {
        super(in);
    }
}
