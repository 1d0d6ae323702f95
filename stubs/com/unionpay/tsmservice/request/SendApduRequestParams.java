// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.SendApduRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SendApduRequestParams extends RequestParams {
    public SendApduRequestParams() {
    }

    public SendApduRequestParams(Parcel in) {
        super(in);
    }
}
