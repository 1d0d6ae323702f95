// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.mi.request.GetVendorPayStatusRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.mi.request;

import android.os.Parcel;

public class GetVendorPayStatusRequestParams extends RequestParams {
    public GetVendorPayStatusRequestParams() {
    }

    public GetVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
