// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.SafetyKeyboardRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class SafetyKeyboardRequestParams extends RequestParams {
    public SafetyKeyboardRequestParams() {
    }

    public SafetyKeyboardRequestParams(Parcel in) {
        super(in);
    }
}
