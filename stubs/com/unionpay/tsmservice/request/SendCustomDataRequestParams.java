// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.SendCustomDataRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SendCustomDataRequestParams extends RequestParams {
    public SendCustomDataRequestParams() {
    }

    public SendCustomDataRequestParams(Parcel in) {
        super(in);
    }
}
