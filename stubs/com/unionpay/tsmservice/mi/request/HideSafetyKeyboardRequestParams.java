// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.request.HideSafetyKeyboardRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class HideSafetyKeyboardRequestParams extends RequestParams {
    public HideSafetyKeyboardRequestParams() {
    }

    public HideSafetyKeyboardRequestParams(Parcel in) {
        super(in);
    }
}
