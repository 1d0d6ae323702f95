// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.request.CancelPayRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class CancelPayRequestParams extends RequestParams {
    public CancelPayRequestParams() {
    }

    public CancelPayRequestParams(Parcel in) {
        super(in);
    }
}
