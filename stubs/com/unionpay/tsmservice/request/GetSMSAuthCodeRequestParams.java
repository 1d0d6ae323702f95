// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetSMSAuthCodeRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetSMSAuthCodeRequestParams extends RequestParams {
    public GetSMSAuthCodeRequestParams() {
    }

    public GetSMSAuthCodeRequestParams(Parcel in) {
        super(in);
    }
}
