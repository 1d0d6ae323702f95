// Stand-in for UnionPay's TSM service SDK class com.unionpay.tsmservice.request.GetVendorPayStatusRequestParams (not served by any registry): request
// parameters of one service call.
package com.unionpay.tsmservice.request;

import android.os.Parcel;

public class GetVendorPayStatusRequestParams extends RequestParams {
    public GetVendorPayStatusRequestParams() {
    }

    public GetVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
