// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.request.PinRequestRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class PinRequestRequestParams extends RequestParams {
    public PinRequestRequestParams() {
    }

    public PinRequestRequestParams(Parcel in) {
        super(in);
    }
}
